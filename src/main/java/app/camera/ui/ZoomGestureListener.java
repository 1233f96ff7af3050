/*
 * One scale-gesture listener serves two targets, chosen by mode. Mode 0 maps the pinch onto the
 * camera view's discrete zoom steps. Any other mode reshapes the crop overlay rectangle to the box
 * spanned by the two fingers around their focus point. onScale returns true on every path, so the
 * detector treats each event as handled and measures the next scale factor from this event.
 */
package app.camera.ui;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.camera.cropper.CropOverlayView;

import crop.CropBinding;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final View target;

    public final int mode;

    public ZoomGestureListener(View view, int i) {
        super();
        this.mode = i;
        this.target = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        View view = this.target;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                CameraView cameraView = (CameraView) view;
                if (cameraView.getCamera() != null) {
                    if (cameraView.zoomEnabled) {
                        float scaleFactor = scaleGestureDetector.getScaleFactor();
                        if (cameraView.camera != null && cameraView.zoomEnabled) {
                            List list = cameraView.zoomRatios;
                            Intrinsics.checkNotNull(list);
                            // The zoomRatios entries are divided by 100, so 100 means 1x. The
                            // requested ratio is the current step's ratio times this event's scale
                            // factor. For example, with ratios [100,150,200,300], index 1 (1.5x)
                            // and scale 1.2, the requested ratio is 1.8.
                            float floatValue = (((Number) list.get(cameraView.zoomIndex)).floatValue() / 100) * scaleFactor;
                            int i = cameraView.zoomIndex;
                            // A request at or below 1x snaps to step 0. A request at or above the
                            // ratio at zoomMax snaps to zoomMax. This requires zoomMax to be a
                            // valid index into zoomRatios.
                            if (floatValue <= 1.0f) {
                                i = 0;
                            } else {
                                List list2 = cameraView.zoomRatios;
                                Intrinsics.checkNotNull(list2);
                                if (floatValue >= ((Number) list2.get(cameraView.zoomMax)).floatValue() / 100) {
                                    i = cameraView.zoomMax;
                                } else if (scaleFactor > 1.0f) {
                                    // Search upwards for the first zoom step that reaches the requested ratio
                                    int i2 = cameraView.zoomIndex;
                                    List list3 = cameraView.zoomRatios;
                                    Intrinsics.checkNotNull(list3);
                                    int size = list3.size();
                                    while (i2 < size) {
                                        List list4 = cameraView.zoomRatios;
                                        Intrinsics.checkNotNull(list4);
                                        if (((Number) list4.get(i2)).floatValue() / 100 >= floatValue) {
                                            i = i2;
                                            break;
                                        }
                                        i2++;
                                    }
                                } else {
                                    // Search downwards for the first zoom step at or below the requested ratio
                                    int i3 = cameraView.zoomIndex;
                                    while (i3 > -1) {
                                        List list5 = cameraView.zoomRatios;
                                        Intrinsics.checkNotNull(list5);
                                        if (((Number) list5.get(i3)).floatValue() / 100 <= floatValue) {
                                            i = i3;
                                            break;
                                        }
                                        i3--;
                                    }
                                }
                            }
                            cameraView.setZoomIndex(i);
                        }
                    }
                }
                return true;
            default:
                CropOverlayView cropOverlayView = (CropOverlayView) view;
                RectF rect = cropOverlayView.cropBinding.getRect();
                float focusX = scaleGestureDetector.getFocusX();
                float focusY = scaleGestureDetector.getFocusY();
                // Half of each finger span is applied around the focus point. For example, focus
                // (200,300) with spans 100 by 60 gives the rectangle (150,270,250,330).
                float currentSpanY = scaleGestureDetector.getCurrentSpanY() / 2.0f;
                float currentSpanX = scaleGestureDetector.getCurrentSpanX() / 2.0f;
                float f2 = focusY - currentSpanY;
                float f3 = focusX - currentSpanX;
                float f4 = focusX + currentSpanX;
                float f5 = focusY + currentSpanY;
                // The new rectangle is kept only if its width is positive and it lies within 0 on
                // the left and top. Its right and bottom must also stay within the smaller of the
                // view size and the image size divided by the scale. Otherwise the crop rectangle
                // is left unchanged.
                if (f3 < f4) {
                    if ((f2 <= f5) && f3 >= 0.0f) {
                        CropBinding cropBinding = cropOverlayView.cropBinding;
                        if (f4 <= Math.min(cropBinding.viewWidth, cropBinding.imageWidth / cropBinding.scaleX) && f2 >= 0.0f && f5 <= Math.min(cropBinding.viewHeight, cropBinding.imageHeight / cropBinding.scaleY)) {
                            rect.set(f3, f2, f4, f5);
                            RectF rectF = cropBinding.rect;
                            rectF.set(rect);
                            // Redraws the overlay with the new crop rectangle.
                            cropOverlayView.invalidate();
                            return true;
                        }
                    }
                }
                return true;
        }
    }
}
