/*
 * A binding with no variables that keeps the alert dialog's three divider views and a dirty flag.
 * A rebind only clears the flag. viewsWithIds gives the slot each divider is mapped to, and the
 * constructor receives the dividers already found.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelix.android.ebs.R;

/**
 * Binding of dialog_default_alert, written by hand in the generated form: root 0, the three divider
 * lines at 1, 3 and 6. Nothing is bound.
 */
public final class DialogDefaultAlertBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.alert_top_line, 1);
        viewsWithIds.put(R.id.alert_title_line, 3);
        viewsWithIds.put(R.id.alert_button_line, 6);
    }

    /**
     * The fields do not follow slot order: buttonLine is slot 6, titleLine slot 3 and topLine slot
     * 1. The constructor takes them in this field order, not in slot order.
     */
    public final View buttonLine;
    public final View titleLine;
    public final View topLine;
    /**
     * invalidateAll sets this to 1 and executeBindings clears it, both under the instance lock.
     * hasPendingBindings only tests it for nonzero.
     */
    public long dirtyFlags;

    public DialogDefaultAlertBinding(DataBindingComponent bindingComponent, View root, View buttonLine, View titleLine, View topLine) {
        super(bindingComponent, root, 0);
        this.buttonLine = buttonLine;
        this.titleLine = titleLine;
        this.topLine = topLine;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observable fields, so no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
