/*
 * Abstract base on ProgressIndicator that reserves one local field and keeps the included web-view
 * helper binding for subclasses.
 */
package app.download.ui;

import android.view.View;

import app.binding.BindingComponent;
import app.binding.ProgressIndicator;

public abstract class OverlayBaseBinding extends ProgressIndicator {

    public final WebViewHelperBaseBinding webViewHelper;

    public OverlayBaseBinding(BindingComponent bindingComponent, View root, WebViewHelperBaseBinding webViewHelper) {
        super(bindingComponent, root, 1);
        this.webViewHelper = webViewHelper;
    }
}
