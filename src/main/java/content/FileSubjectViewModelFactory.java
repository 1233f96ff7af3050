/*
 * Builds FileSubjectViewModel with the Application it needs, and rejects any requested class that
 * FileSubjectViewModel cannot be assigned to.
 */
package content;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class FileSubjectViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    public FileSubjectViewModelFactory(Application application) {
        super();
        this.application = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Also true for supertypes such as ViewModel itself, which then get a
        // FileSubjectViewModel.
        if (modelClass.isAssignableFrom(FileSubjectViewModel.class)) {
            return new FileSubjectViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
