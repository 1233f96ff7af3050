/*
 * Handles one autofocus result for a camera view. A failed focus only shows a short toast on the
 * activity asking the user to refocus and try again, so nothing further is captured. A successful
 * focus passes the view's own focusCallback and the camera on to onFocusResult.
 */
package app.camera.ui;

import android.hardware.Camera;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.camera.CameraActivity;

public final class AutoFocusHandler implements Camera.AutoFocusCallback {
    public final CameraActivity activity;
    public final CameraView cameraFragment;

    public AutoFocusHandler(CameraView cameraView, CameraActivity cameraActivity) {
        this.cameraFragment = cameraView;
        this.activity = cameraActivity;
    }

    @Override
    public final void onAutoFocus(boolean z, Camera camera) {
        CameraView cameraView = this.cameraFragment;
        Intrinsics.checkNotNullParameter(cameraView, "this$0");
        CameraActivity cameraActivity = this.activity;
        Intrinsics.checkNotNullParameter(cameraActivity, "$cameraActivity");
        if (!z) {
            Toast.makeText(cameraActivity, "포커스를 맞춰 다시 촬영시도하여주세요.", 0).show();
            return;
        }
        cameraView.onFocusResult(cameraView.focusCallback, camera);
    }
}
