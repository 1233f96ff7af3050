/*
 * Abstract base binding for the camera screen. It holds final references to the preview
 * containers, the capture, gallery and close buttons, and the how-to-use popup with its close
 * button, OK button and ignore toggle. It also holds one mutable visibility flag. A subclass
 * supplies the concrete views through the constructor and implements setHowToUseVisible to store
 * the flag and schedule a rebind.
 */
package app.download.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class CameraControlsBinding extends ViewDataBinding {
    public final ToggleButton cameraIgnorePopupCheckBox;
    public final ImageButton cameraHowToUseCloseBtn;
    public final FrameLayout cameraHowToUseLayout;
    public final Button cameraHowToUseOkBtn;
    public final LinearLayout cameraPreviewLayout;
    public final Button closeButton;
    public final ImageButton galleryButton;

    /**
     * Read by the subclass when bindings run; assigning it directly marks nothing dirty, so only
     * setHowToUseVisible leads to a view update.
     */
    public boolean mHowToUseVisible;
    public final FrameLayout previewLayout;
    public final ImageButton takePhotoButton;

    /**
     * Views arrive by position in an order that differs from the field declarations, so a subclass
     * must pass them exactly as listed.
     */
    public CameraControlsBinding(DataBindingComponent bindingComponent, View view,
                                 ImageButton imageButton0, FrameLayout frameLayout0, Button button0,
                                 ToggleButton toggleButton0, LinearLayout linearLayout0,
                                 Button button1, ImageButton imageButton1, FrameLayout frameLayout1,
                                 ImageButton imageButton2) {
        // The trailing 0 registers no observable local fields for this binding.
        super(bindingComponent, view, 0);
        this.cameraHowToUseCloseBtn = imageButton0;
        this.cameraHowToUseLayout = frameLayout0;
        this.cameraHowToUseOkBtn = button0;
        this.cameraIgnorePopupCheckBox = toggleButton0;
        this.cameraPreviewLayout = linearLayout0;
        this.closeButton = button1;
        this.galleryButton = imageButton1;
        this.previewLayout = frameLayout1;
        this.takePhotoButton = imageButton2;
    }

    public abstract void setHowToUseVisible(boolean visible);
}
