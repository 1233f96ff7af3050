/*
 * Binding for the image crop screen. It hands the back and close buttons, crop view, bottom menu,
 * rotate and crop buttons and two text views to its base class unchanged. It has no variables:
 * setVariable rejects every id and executeBindings only clears the dirty mask, so no view is
 * updated from data here.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alrelix.android.ebs.R;

import androidx.databinding.DataBindingComponent;
import kr.co.selrifen.ui.camera.cropper.CropImageView;

public final class CropBinding extends CropImageBinding {

    public long dirtyFlags;
    /**
     * Pairs each crop-screen view id with a slot index from 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray1 = new SparseIntArray();
        sViewsWithIds = sparseIntArray1;
        sparseIntArray1.put(R.id.title, 1);
        sparseIntArray1.put(R.id.btn_sb_back, 2);
        sparseIntArray1.put(R.id.btn_sb_close, 3);
        sparseIntArray1.put(R.id.cropImageView, 4);
        sparseIntArray1.put(R.id.toast_text_view, 5);
        sparseIntArray1.put(R.id.toast_upload_view, 6);
        sparseIntArray1.put(R.id.bottom_menu, 7);
        sparseIntArray1.put(R.id.image_rotate, 8);
        sparseIntArray1.put(R.id.image_crop, 9);
    }

    /**
     * Views are passed by position and forwarded in the same order; swapping two arguments of the
     * same type, such as the two buttons, would compile but bind the wrong view.
     */
    public CropBinding(DataBindingComponent bindingComponent, View view, Button backButton, Button closeButton,
                       CropImageView cropImageView, FrameLayout bottomMenu, ImageButton cropButton,
                       ImageButton rotateButton, TextView toastTextView, TextView titleView) {
        super(bindingComponent, view, backButton, closeButton, cropImageView, bottomMenu, cropButton,
                rotateButton, toastTextView, titleView);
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
            // Writes 4 rather than 1; executeBindings never tests individual bits, so only zero
            // versus nonzero matters, through hasPendingBindings.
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
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
