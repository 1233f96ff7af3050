/*
 * Autofocus callback that forwards the focus outcome z to the camera view's handleFocus. It also
 * passes the takePicture flag fixed at construction and false as the third argument.
 */
package app.camera.ui;

import android.hardware.Camera;

import kotlin.jvm.internal.Intrinsics;

public final class FocusCallback implements Camera.AutoFocusCallback {
    public final CameraView fragment;
    public final boolean takePicture;

    public FocusCallback(CameraView cameraView, boolean z) {
        this.fragment = cameraView;
        this.takePicture = z;
    }

    @Override
    public final void onAutoFocus(boolean z, Camera camera) {
        Intrinsics.checkNotNullParameter(camera, "camera");
        this.fragment.handleFocus(this.takePicture, z, false);
    }
}
