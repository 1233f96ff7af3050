/*
 * A binding with no variables. It keeps the root's views mapped to their slots and a dirty flag. A
 * rebind therefore only sets and clears that flag and never touches a view.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelix.android.ebs.R;

/**
 * Binding of activity_popup_web_view, written by hand in the generated form: root 0, overlay_content 1,
 * dim_control 2. Nothing is bound; BaseWebActivity finds the containers by id.
 */
public final class ActivityPopupWebViewBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.overlay_content, 1);
        viewsWithIds.put(R.id.dim_control, 2);
    }

    /**
     * A nonzero value means a rebind is pending. invalidateAll sets it to 1 and executeBindings
     * clears it, both under the instance lock.
     */
    public long dirtyFlags;

    public ActivityPopupWebViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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

    /**
     * There are no variables, so every id is reported as unknown.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base gets 0 fields), so no change is ever
        // reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
