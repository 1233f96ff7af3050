/*
 * Binding for a layout whose only mapped view is the confirm button, held by the base class. It
 * has no variables or observed fields. Its dirty mask therefore only records a pending
 * invalidateAll, and executeBindings clears it without touching any view.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.alrelix.android.ebs.R;

import androidx.databinding.DataBindingComponent;

public final class ConfirmBinding extends ConfirmButtonBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0, so hasPendingBindings is false until invalidateAll sets 1, and false again once
     * executeBindings resets it.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray1 = new SparseIntArray();
        sViewsWithIds = sparseIntArray1;
        sparseIntArray1.put(R.id.confirm, 1);
    }

    public ConfirmBinding(DataBindingComponent bindingComponent, View view, Button button) {
        super(bindingComponent, view, button);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
