/*
 * Abstract base for bindings driven by an ErrorViewModel, declaring the shared viewModel field and
 * the setter each subclass implements.
 */
package app.download.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.error.ErrorViewModel;

public abstract class ErrorBaseBinding extends ViewDataBinding {

    public ErrorViewModel viewModel;

    public abstract void setViewModel(ErrorViewModel viewModel);

    public ErrorBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
