package content;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v0_2;

public final class FileSubjectViewModelFactory extends v0_2 {
    public final Application application;

    public FileSubjectViewModelFactory(Application application) {
        super(1);
        this.application = application;
    }

    @Override
    public final ViewModel b(Class modelClass) {
        // Only FileSubjectViewModel or one of its supertypes can be built. Anything else throws.
        if (modelClass.isAssignableFrom(FileSubjectViewModel.class)) {
            return new FileSubjectViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
