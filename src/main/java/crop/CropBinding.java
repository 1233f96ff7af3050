package crop;

import android.graphics.RectF;

/**
 * Crop geometry shared by the crop overlay and its pinch listener: the crop rectangle in view
 * pixels, the view size, the image size and the image-to-view scale.
 */
public final class CropBinding {
    public final RectF rect = new RectF();
    public float viewWidth;
    public float viewHeight;
    public float imageWidth;
    public float imageHeight;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    /** A copy of the crop rectangle, for the caller to change before setting it back. */
    public RectF getRect() {
        return new RectF(rect);
    }
}
