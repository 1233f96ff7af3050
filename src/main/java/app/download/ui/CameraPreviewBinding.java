/*
 * Concrete camera-preview binding that resolves its views from the inflated layout and keeps a bit
 * mask of pending changes, guarded by synchronizing on the binding. setHowToUseVisible stores the
 * flag, sets bit 2 and requests a rebind, and invalidateAll sets bit 4. executeBindings takes and
 * clears the mask, then updates the hint and status text views only if bit 2 or 4 was set.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alrelix.android.ebs.R;

import androidx.databinding.ViewDataBinding;

import adapter.BindingAdapters;

public final class CameraPreviewBinding extends CameraControlsBinding {

    public final TextView captureHint;
    public final TextView captureStatus;
    public long dirtyFlags;
    /**
     * Pairs layout view ids with their slot in the array filled by mapBindings; slots 0 to 2 are
     * the root and the two text views, which the constructor reads by position.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray1 = new SparseIntArray();
        sViewsWithIds = sparseIntArray1;
        sparseIntArray1.put(R.id.preview_layout, 3);
        sparseIntArray1.put(R.id.title, 4);
        sparseIntArray1.put(R.id.close, 5);
        sparseIntArray1.put(R.id.camera_preview_layout, 6);
        sparseIntArray1.put(R.id.vv, 7);
        sparseIntArray1.put(R.id.bottom_menu, 8);
        sparseIntArray1.put(R.id.gallery, 9);
        sparseIntArray1.put(R.id.take_photo, 10);
        sparseIntArray1.put(R.id.camera_how_to_use_layout, 11);
        sparseIntArray1.put(R.id.camera_how_to_use_close_btn, 12);
        sparseIntArray1.put(R.id.camera_how_to_use_ok_btn, 13);
        sparseIntArray1.put(R.id.camera_ignore_popup_check_box, 14);
        sparseIntArray1.put(R.id.overlay_content, 15);
        sparseIntArray1.put(R.id.dim_control, 16);
    }

    public CameraPreviewBinding(View view) {
        // 17 slots is one more than the highest index, 16, in sViewsWithIds; adding a higher index
        // there requires raising this count.
        this(view, mapBindings(null, view, 17, null, sViewsWithIds));
    }

    private CameraPreviewBinding(View view, Object[] objArr) {
        super(null, view, ((ImageButton) objArr[12]), ((FrameLayout) objArr[11]),
                ((Button) objArr[13]), ((ToggleButton) objArr[14]), ((LinearLayout) objArr[6]),
                ((Button) objArr[5]), ((ImageButton) objArr[9]), ((FrameLayout) objArr[3]),
                ((ImageButton) objArr[10]));
        // All bits are set until invalidateAll, at the end of this constructor, replaces the mask
        // with 4.
        this.dirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        TextView textView0 = (TextView) objArr[1];
        this.captureHint = textView0;
        textView0.setTag(null);
        TextView textView1 = (TextView) objArr[2];
        this.captureStatus = textView1;
        textView1.setTag(null);
        this.setRootTag(view);
        // Schedules the first executeBindings, so the two text views are set even if
        // setHowToUseVisible is never called; with the flag still false, both adapters receive
        // true.
        this.invalidateAll();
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
            // Bit 4 is the full-refresh bit; executeBindings treats it like bit 2 through the mask
            // 6.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setHowToUseVisible(boolean howToUseVisible) {
        this.mHowToUseVisible = howToUseVisible;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long visibilityDirty;
        boolean howToUseVisible;
        boolean howToUseInvisible;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        howToUseVisible = this.mHowToUseVisible;
        // Mask 6 is bit 2 (flag set) plus bit 4 (full refresh). For example, after
        // setHowToUseVisible(true) alone, 2 & 6 = 2, so the views are updated with
        // howToUseInvisible = false.
        visibilityDirty = dirtyFlags & 6L;
        if(visibilityDirty == 0L) {
            howToUseInvisible = false;
        }
        else {
            howToUseInvisible = !howToUseVisible;
        }
        // When neither bit is set, the views are left untouched and the default false is never
        // applied.
        if(visibilityDirty != 0L) {
            // Both calls receive the same inverted flag; the hint goes through visibleIf and the
            // status through goneIf.
            BindingAdapters.visibleIf(this.captureHint, howToUseInvisible);
            BindingAdapters.goneIf(this.captureStatus, howToUseInvisible);
        }
    }
}
