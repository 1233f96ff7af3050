/*
 * Shared base for the confirm bindings: it stores the single confirm button and declares no layout
 * variables, since setVariable returns false for every id.
 */
package app.download.ui;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class ConfirmButtonBaseBinding extends ViewDataBinding {
    public final Button confirmButton;

    public ConfirmButtonBaseBinding(DataBindingComponent bindingComponent, View view, Button button) {
        // No observable local fields are registered.
        super(bindingComponent, view, 0);
        this.confirmButton = button;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
