/*
 * Supplies the Application and lesson id that ContentViewModel needs, since a plain
 * NewInstanceFactory can only call a no-argument constructor.
 */
package content;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ContentViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;
    public final int lessonId;

    public ContentViewModelFactory(Application application, int lessonId) {
        super();
        this.application = application;
        this.lessonId = lessonId;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // True for ContentViewModel or any of its supertypes; any other class throws.
        if (modelClass.isAssignableFrom(ContentViewModel.class)) {
            return new ContentViewModel(this.application, this.lessonId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
