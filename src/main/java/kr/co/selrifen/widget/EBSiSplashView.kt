package kr.co.selrifen.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The splash shown over the main screen while it starts (include_intro_overlay).
 */
class EBSiSplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** Fades the splash in (SplashAnimationLambda). */
    fun startAnimation() {
        alpha = 0f
        animate().alpha(1f).setDuration(500L).start()
    }
}
