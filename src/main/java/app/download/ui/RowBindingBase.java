package app.download.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the dialog bindings that bind no variables (dialog_default_input, dialog_webview): the
 * subclasses only locate their views.
 */
public abstract class RowBindingBase extends ViewDataBinding {

    public RowBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
