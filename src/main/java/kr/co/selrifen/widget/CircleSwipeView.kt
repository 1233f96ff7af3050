package kr.co.selrifen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The splash's circle view; its style comes from the theme's splashCircleAnimationStyle
 * (getSplashCircleStyleData in appui/UiUtilsKt.kt).
 */
class CircleSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
