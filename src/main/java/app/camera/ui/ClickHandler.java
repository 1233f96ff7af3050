/*
 * One click listener class serves several camera activity buttons, with the behaviour chosen by
 * the mode given at construction. Mode 0 acts like the back key. Mode 1 either requests camera
 * permission or turns on silent capture. Mode 2 opens the system document picker for images. Mode
 * 3 and any other value dismiss the camera popup.
 */
package app.camera.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.camera.CameraActivity;
import kr.co.selrifen.ui.camera.CameraActivityKt;

public final class ClickHandler implements View.OnClickListener {
    public final CameraActivity cameraActivity;

    /**
     * Selects the branch in onClick. Any value outside 0 to 2 ends in the default branch, which
     * behaves exactly like 3.
     */
    public final int mode;

    public ClickHandler(CameraActivity cameraActivity, int mode) {
        this.mode = mode;
        this.cameraActivity = cameraActivity;
    }
    
    @Override
    public final void onClick(View view) {
        CameraActivity cameraActivity = this.cameraActivity;
        switch (mode) {
            case 0:
                int i = CameraActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.onBackPressed();
                return;
            case 1:
                int i2 = CameraActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // Without camera permission, the permission request is launched on the activity's
                // lifecycle scope and mute mode is left alone. With permission, a null cameraView
                // is skipped.
                if (!cameraActivity.hasCameraPermission()) {
                    // The permission request runs as a coroutine on the activity's lifecycle
                    // scope, so it is cancelled if the activity is destroyed first. The lambda
                    // hands its continuation straight to requestCamera.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(cameraActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CameraActivityKt.requestCamera(cameraActivity, continuation));
                } else {
                    CameraView cameraView = cameraActivity.cameraView;
                    if (cameraView != null) {
                        cameraView.setTakePictureMuteMode(true);
                    }
                }
                return;
            case 2:
                int i4 = CameraActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                cameraActivity.pickImageLauncher.launch(intent);
                return;
            case 3:
                int i5 = CameraActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.dismissCameraPopup();
                return;
            // Reached for every mode other than 0 to 3, and does the same as case 3.
            default:
                int i6 = CameraActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.dismissCameraPopup();
                return;
        }
    }
}
