package kr.co.selrifen.ui.camera.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The crop screen's image area (activity_crop_image cropImageView): the picture fitted into the
 * view with the crop frame (CropOverlayView) laid over exactly the shown picture, so the frame's
 * rectangle times the crop scale is the part of the bitmap to keep.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_XY }
    val overlay = CropOverlayView(context)
    var bitmap: Bitmap? = null
        private set

    init {
        addView(imageView, LayoutParams(0, 0, Gravity.CENTER))
        addView(overlay, LayoutParams(0, 0, Gravity.CENTER))
    }

    fun setImageBitmap(image: Bitmap) {
        bitmap = image
        imageView.setImageBitmap(image)
        if (width > 0) fitImage() else post { fitImage() }
    }

    /** Turns the picture a quarter turn clockwise. */
    fun rotate() {
        val image = bitmap ?: return
        setImageBitmap(Bitmap.createBitmap(image, 0, 0, image.width, image.height, Matrix().apply { postRotate(90f) }, true))
    }

    /** The part of the picture inside the crop frame. */
    fun getCroppedImage(): Bitmap? {
        val image = bitmap ?: return null
        val crop = overlay.cropBinding
        val left = (crop.rect.left * crop.scaleX).toInt().coerceIn(0, image.width - 1)
        val top = (crop.rect.top * crop.scaleY).toInt().coerceIn(0, image.height - 1)
        val right = (crop.rect.right * crop.scaleX).toInt().coerceIn(left + 1, image.width)
        val bottom = (crop.rect.bottom * crop.scaleY).toInt().coerceIn(top + 1, image.height)
        return Bitmap.createBitmap(image, left, top, right - left, bottom - top)
    }

    private fun fitImage() {
        val image = bitmap ?: return
        val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
        val shownWidth = (image.width * scale).toInt()
        val shownHeight = (image.height * scale).toInt()
        for (view in listOf(imageView, overlay)) {
            view.layoutParams = LayoutParams(shownWidth, shownHeight, Gravity.CENTER)
        }
        val crop = overlay.cropBinding
        crop.imageWidth = image.width.toFloat()
        crop.imageHeight = image.height.toFloat()
        crop.scaleX = 1 / scale
        crop.scaleY = 1 / scale
        crop.viewWidth = shownWidth.toFloat()
        crop.viewHeight = shownHeight.toFloat()
        crop.rect.set(shownWidth * 0.1f, shownHeight * 0.1f, shownWidth * 0.9f, shownHeight * 0.9f)
        overlay.invalidate()
    }
}
