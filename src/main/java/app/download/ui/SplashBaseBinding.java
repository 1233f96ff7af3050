/*
 * Abstract base holding the splash view; it passes zero local fields, so a subclass observes no
 * fields of its own.
 */
package app.download.ui;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.selrifen.widget.EBSiSplashView;

public abstract class SplashBaseBinding extends ViewDataBinding {

    public final EBSiSplashView splashView;

    public SplashBaseBinding(DataBindingComponent bindingComponent, View root, EBSiSplashView splashView) {
        super(bindingComponent, root, 0);
        this.splashView = splashView;
    }
}
