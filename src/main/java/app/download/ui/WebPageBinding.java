/*
 * Binding for a layout with one mapped view id, the web page view, built on RowBindingBase. It
 * binds no data: invalidateAll marks the mask with 1 and requests a rebind, and executeBindings
 * only resets the mask without touching the page view.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;

import com.alrelix.android.ebs.R;

public final class WebPageBinding extends RowBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray1 = new SparseIntArray();
        sViewsWithIds = sparseIntArray1;
        sparseIntArray1.put(R.id.wv_page, 1);
    }

    /**
     * localFieldCount is passed through unchanged; onFieldChange returns false for any slot, so no
     * field change leads to a rebind.
     */
    public WebPageBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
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
