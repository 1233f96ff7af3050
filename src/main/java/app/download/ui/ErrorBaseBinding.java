package app.download.ui;

import android.view.View;

import app.binding.ProgressIndicator;
import app.error.ErrorViewModel;

/**
 * Shared view-model field for error layouts. setViewModel stores the model here and requests a
 * rebind.
 */
public abstract class ErrorBaseBinding extends ProgressIndicator {

    public ErrorViewModel viewModel;

    public abstract void setViewModel(ErrorViewModel viewModel);

    public ErrorBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
