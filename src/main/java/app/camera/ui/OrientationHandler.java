/*
 * Turns device orientation events into rotation state for one of two hosts, chosen by the
 * constructor used. The activity constructor keeps a quarter-turn UI angle in sensorOffset and
 * asks the activity to update its rotation. The CameraView constructor keeps the camera display
 * orientation in displayOrientation. Events of -1 (orientation unknown) change nothing in either
 * case.
 */
package app.camera.ui;

import android.app.Activity;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.OrientationEventListener;

import kr.co.selrifen.ui.camera.CameraActivity;

public final class OrientationHandler extends OrientationEventListener {
    public final KeyEvent.Callback host;

    public final int mode;

    public OrientationHandler(CameraActivity cameraActivity) {
        super(cameraActivity);
        this.mode = 0;
        this.host = cameraActivity;
    }

    @Override
    public final void onOrientationChanged(int i) {
        KeyEvent.Callback callback = this.host;
        switch (mode) {
            case 0:
                CameraActivity cameraActivity = (CameraActivity) callback;
                if (i != -1) {
                    // Only react once the device has turned more than 60 degrees, then snap to a quarter turn
                    int abs = Math.abs(i - cameraActivity.sensorOffset);
                    // The angular distance wraps around 360, and the angle is rounded to the
                    // nearest multiple of 90. For example, with sensorOffset 0 and i 70, the
                    // distance is 70, which is over 60; (70+45)/90*90 is 90, so sensorOffset
                    // becomes 90. With i 350 the distance is 360-350 = 10, so nothing happens. The
                    // % 360 maps readings from 315 up to 0.
                    if (((abs > 180 ? 360 - abs : abs) > 60) && (i = (((i + 45) / 90) * 90) % 360) != cameraActivity.sensorOffset) {
                        cameraActivity.sensorOffset = i;
                        cameraActivity.updateUiRotation();
                    }
                } else {
                    int i2 = CameraActivity.NO_REQUEST_CODE;
                    cameraActivity.getClass();
                }
                return;
            default:
                CameraView cameraView = (CameraView) callback;
                if (i != -1 && cameraView.camera != null) {
                    Camera.CameraInfo cameraInfo = cameraView.cameraInfo;
                    Camera.getCameraInfo(cameraView.cameraId, cameraInfo);
                    int i3 = ((i + 45) / 90) * 90;
                    // A front camera (facing 1) turns the opposite way, and adding 360 keeps the
                    // sum positive before % 360. For example, with sensor orientation 270 and i
                    // 100, i3 is 90. That gives (270-90+360)%360 = 180 for a front camera and
                    // (90+270)%360 = 0 for a back camera. An i3 of 360 (readings of 315 and up) is
                    // also folded by the modulo.
                    int i4 = cameraInfo.facing == 1 ? (cameraInfo.orientation - i3) + 360 : i3 + cameraInfo.orientation;
                    int i5 = i4 % 360;
                    if (i5 != cameraView.displayOrientation) {
                        cameraView.displayOrientation = i5;
                    }
                }
                return;
        }
    }

    public OrientationHandler(Activity activity, CameraView cameraView) {
        super(activity);
        this.mode = 1;
        this.host = cameraView;
    }
}
