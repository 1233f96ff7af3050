package app.download.ui;

import android.view.View;

import app.binding.BindingComponent;
import app.binding.ProgressIndicator;

import kr.co.selrifen.widget.EBSiSplashView;

/**
 * Holds the splash view passed in, and passes a local field count of zero to the base.
 */
public abstract class SplashBaseBinding extends ProgressIndicator {

    public final EBSiSplashView splashView;

    public SplashBaseBinding(BindingComponent bindingComponent, View root, EBSiSplashView splashView) {
        super(bindingComponent, root, 0);
        this.splashView = splashView;
    }
}
