package kr.co.selrifen.ui.camera.cropper

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The crop screen's image area (activity_crop_image cropImageView): the picture with the crop
 * frame (CropOverlayView) over it.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val overlay = CropOverlayView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
}
