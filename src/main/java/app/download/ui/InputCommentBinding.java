/*
 * Binding for a layout that maps two view ids, the input field and the comment view, on top of
 * RowBindingBase. It holds no data: the dirty mask only records a pending invalidateAll, and
 * executeBindings clears it without changing any view.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;

import com.alrelix.android.ebs.R;

public final class InputCommentBinding extends RowBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray1 = new SparseIntArray();
        sViewsWithIds = sparseIntArray1;
        sparseIntArray1.put(R.id.input, 1);
        sparseIntArray1.put(R.id.comment, 2);
    }

    /**
     * The caller chooses the number of observable local fields, passed through unchanged;
     * onFieldChange returns false for every change regardless.
     */
    public InputCommentBinding(Object bindingComponent, View view, int localFieldCount) {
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
