package app.camera.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import bg.z_2;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.camera.CameraActivity;

/**
 * One listener class serves several buttons; mode picks the action, and any mode above 3 acts like
 * mode 3.
 */
public final class ClickHandler implements View.OnClickListener {
    public final CameraActivity cameraActivity;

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
                // Without camera permission, CropBindingBase is launched on the activity's
                // lifecycle scope and mute mode is left alone. With permission, a null cameraView
                // is skipped.
                if (!cameraActivity.hasCameraPermission()) {
                    z_2.q(LifecycleOwnerKt.getLifecycleScope(cameraActivity), null, null, new CropBindingBase(cameraActivity, null), 3);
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
                // OPEN_DOCUMENT with the OPENABLE category limits the picker to images that can be
                // opened as streams.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("image/*");
                cameraActivity.pickImageLauncher.q(intent);
                return;
            case 3:
                int i5 = CameraActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.dismissCameraPopup();
                return;
            default:
                int i6 = CameraActivity.NO_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                cameraActivity.dismissCameraPopup();
                return;
        }
    }
}
