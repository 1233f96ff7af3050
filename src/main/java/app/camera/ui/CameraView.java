/*
 * Shows a live back-camera preview on its own surface and captures stills. The surface callbacks
 * own the camera: surfaceCreated opens it and starts the preview, and surfaceDestroyed stops it,
 * releases it and nulls the field, so the other camera calls depend on running between the two. A
 * capture goes from setTakePictureMuteMode to autoFocus with a FocusCallback, then handleFocus,
 * then onFocusResult. onFocusResult writes displayOrientation as the picture rotation before
 * takePicture. Every touch goes to the scale detector.
 */
package app.camera.ui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * The camera preview of the problem-search camera (android.hardware.Camera): opens the back
 * camera while its surface exists, zooms on a pinch (ZoomGestureListener mode 0) and takes a
 * picture once auto focus succeeds, turned by displayOrientation, handing the JPEG to focusCallback.
 */
@SuppressWarnings("deprecation")
public final class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    public int cameraId;
    public int displayOrientation;
    public List<Integer> zoomRatios;
    public int zoomIndex;
    public boolean zoomEnabled;
    public int zoomMax;
    public float uiRotation;
    /** Receives the JPEG of a taken picture. */
    public Camera.PictureCallback focusCallback;
    private final ScaleGestureDetector scaleDetector;

    public CameraView(Activity activity) {
        super(activity);
        scaleDetector = new ScaleGestureDetector(activity, new ZoomGestureListener(this, 0));
        getHolder().addCallback(this);
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * zoomIndex is a step into zoomRatios, from 0 to zoomMax, and setParameters applies it at
     * once.
     */
    public void setZoomIndex(int index) {
        zoomIndex = index;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setZoom(index);
        camera.setParameters(parameters);
    }

    /** Takes a picture after focusing; with mute the shutter sound is off where the device allows. */
    public void setTakePictureMuteMode(boolean mute) {
        if (camera == null) {
            return;
        }
        camera.enableShutterSound(!mute);
        // The picture itself is taken later, from handleFocus, once the focus callback reports
        // back.
        camera.autoFocus(new FocusCallback(this, true));
    }

    public void handleFocus(boolean takePicture, boolean focused, boolean retry) {
        if (takePicture && camera != null) {
            // With takePicture set and a camera still open, focusCallback becomes the receiver of
            // the JPEG.
            onFocusResult(focusCallback, camera);
        }
    }

    public void onFocusResult(Camera.PictureCallback callback, Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        // The rotation is set just before the shot, so it follows the displayOrientation current
        // at capture time.
        parameters.setRotation(displayOrientation);
        camera.setParameters(parameters);
        camera.takePicture(null, null, callback);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is returned, so no other touch handling runs.
        return scaleDetector.onTouchEvent(event);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        int count = Camera.getNumberOfCameras();
        // Picks the first back-facing camera. With none found, cameraId keeps its earlier value (0
        // on a fresh view), and cameraInfo holds the last camera queried.
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        camera = Camera.open(cameraId);
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // The zoom fields are read only where zoom is supported; otherwise they keep their earlier
        // values.
        zoomEnabled = parameters.isZoomSupported();
        if (zoomEnabled) {
            zoomRatios = parameters.getZoomRatios();
            zoomMax = parameters.getMaxZoom();
            zoomIndex = parameters.getZoom();
        }
        // A failed setPreviewDisplay is only logged, and startPreview still runs.
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The null check lets a second destroy, or one after a failed open, pass without touching
        // a released camera.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
