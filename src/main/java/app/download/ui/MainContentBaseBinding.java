/*
 * Abstract base that keeps the splash binding and three FrameLayout containers, and reserves one
 * observed local field, which MainActivityBinding.onFieldChange handles as id 0.
 */
package app.download.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MainContentBaseBinding extends ViewDataBinding {

    public final SplashBaseBinding splashBinding;
    public final FrameLayout primaryContent;
    public final FrameLayout primaryLoading;
    public final FrameLayout overlayContent;

    public MainContentBaseBinding(DataBindingComponent bindingComponent, View root, SplashBaseBinding splashBinding, FrameLayout primaryContent, FrameLayout primaryLoading, FrameLayout overlayContent) {
        // The count of 1 sizes the local field table that the ids passed to onFieldChange index.
        super(bindingComponent, root, 1);
        this.splashBinding = splashBinding;
        this.primaryContent = primaryContent;
        this.primaryLoading = primaryLoading;
        this.overlayContent = overlayContent;
    }
}
