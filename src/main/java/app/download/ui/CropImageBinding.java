/*
 * Holds the crop layout's views as final fields, set once in the constructor. Being abstract, it
 * declares no binding steps of its own; those come from its subclass. The 0 passed to the base
 * constructor registers no observable fields.
 */
package app.download.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kr.co.selrifen.ui.camera.cropper.CropImageView;

/**
 * Base of the activity_crop_image binding (CropBinding): the views in the order CropBinding passes
 * them. messageView is the upload toast (toast_upload_view) that shows the upload progress.
 */
public abstract class CropImageBinding extends ViewDataBinding {
    public final Button backButton;
    public final Button closeButton;
    public final CropImageView cropImageView;
    public final FrameLayout rootLayout;
    public final ImageButton cropButton;
    public final ImageButton rotateButton;
    public final TextView toastTextView;
    public final TextView messageView;

    /**
     * Arguments are stored in the order given, with no checks. A caller that swaps two views of
     * the same type gets them under the wrong names, for example backButton and closeButton, or
     * the two image buttons.
     */
    public CropImageBinding(DataBindingComponent bindingComponent, View view, Button backButton, Button closeButton,
                            CropImageView cropImageView, FrameLayout rootLayout, ImageButton cropButton,
                            ImageButton rotateButton, TextView toastTextView, TextView messageView) {
        super(bindingComponent, view, 0);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.cropImageView = cropImageView;
        this.rootLayout = rootLayout;
        this.cropButton = cropButton;
        this.rotateButton = rotateButton;
        this.toastTextView = toastTextView;
        this.messageView = messageView;
    }
}
