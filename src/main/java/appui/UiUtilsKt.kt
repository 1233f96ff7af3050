/*
 * Holds UI helpers for activities. They cover font-scale reset, Moshi setup, theme attribute
 * lookup, URL encoding, LiveData writes that skip equal values, and suspend dialog wrappers. Every
 * dialog wrapper ends in showDialogFull. That function adapts the builder-only configurator to
 * alertDialogCoroutine's two-argument form and runs it under the activity's resultJob context. The
 * wrappers supply default button labels when callers give none.
 */
@file:JvmName("UiUtilsKt")

package appui

import com.squareup.moshi.Moshi

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.WindowManager

import androidx.annotation.AttrRes
import androidx.annotation.StyleableRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.alrelix.android.ebs.R

import java.net.URLEncoder
import java.util.LinkedHashMap


import kotlinx.coroutines.withContext

import kr.co.selrifen.BaseActivity
import kr.co.selrifen.widget.CircleSwipeView

const val defaultFlags = 0


private val linkedMap = LinkedHashMap<Any, Any>()

/**
 * Resources come from the base context of a ContextWrapper, otherwise from this context. If
 * scaledDensity already equals density, nothing is changed. Otherwise fontScale becomes 1.0,
 * metrics are refilled from the default display, and scaledDensity is set to density times 1.0;
 * for example, density 3.0 with scaledDensity 3.3 ends at 3.0.
 */
fun Context.resetFontScale() {
    val resources = run {
        val wrapper = if (this is ContextWrapper) this else null
        wrapper?.baseContext?.resources
    } ?: this.resources

    val baseMetrics = resources.displayMetrics
    if (baseMetrics.scaledDensity == baseMetrics.density) {
        return
    }
    val configuration = this.resources.configuration
    configuration.fontScale = 1.0f
    val metrics = this.resources.displayMetrics
    val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // This overwrites metrics with the display's values before scaledDensity is recomputed.
    windowManager.defaultDisplay.getMetrics(metrics)
    metrics.scaledDensity = metrics.density * configuration.fontScale
    resources.updateConfiguration(configuration, metrics)
}

/**
 * Adapters registered with add are consulted in registration order, so THIRD is tried first. The
 * reflective Kotlin factory is added last, so it only handles types the six adapters do not.
 */
fun createJsonConfig(): Moshi {
    val builder = Moshi.Builder()
    builder.add(AppAdapters.THIRD)
    builder.add(AppAdapters.SECOND)
    builder.add(AppAdapters.FIRST)
    builder.add(AppAdapters.FOURTH)
    builder.add(AppAdapters.FIFTH)
    builder.add(AppAdapters.SIXTH)
    val filter = KotlinJsonAdapterFactory()
    builder.addLast(filter)
    return builder.build()
}


/**
 * The attribute is resolved to a style resource, then the single styleable attribute is read from
 * that style at index 0 into the same TypedValue. The array is recycled before returning.
 */
fun Context.resolveThemeAttribute(@AttrRes attributeResId: Int, @StyleableRes style: Int): TypedValue {
    val typedValue = TypedValue()
    theme.resolveAttribute(attributeResId, typedValue, true)
    val typedArray = theme.obtainStyledAttributes(typedValue.resourceId, intArrayOf(style))
    typedArray.getValue(0, typedValue)
    typedArray.recycle()
    return typedValue
}

fun CircleSwipeView.getSplashCircleStyleData(@StyleableRes style: Int): Int {
    return context.resolveThemeAttribute(R.attr.splashCircleAnimationStyle, style).data
}

/**
 * URLEncoder uses form encoding, so a space becomes "+".
 */
fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

/**
 * Values equal under equals are skipped, so observers are not notified for repeats.
 */
fun <T> MutableLiveData<T>.setValueIfChanged(value: T) {
    if (this.value != value) {
        this.value = value
    }
}

/**
 * The comparison is against the value already set, not against one still pending from an earlier
 * postValue.
 */
fun <T> MutableLiveData<T>.postValueIfChanged(value: T) {
    if (this.value != value) {
        postValue(value)
    }
}

suspend fun BaseActivity.showConfirmDialog(message: String?) = showDialogFull(
    message, "확인"
)

suspend fun BaseActivity.showDialog(
    message: CharSequence?,
    positiveText: CharSequence?,
    negativeText: CharSequence?,
    title: CharSequence?,
): Any? = showDialogFull(
    message,
    positiveText,
    negativeText, title = title
)

/**
 * The default configurator calls show(); a configurator returning null makes the dialog report
 * NOT_SHOWN.
 */
suspend fun BaseActivity.showDialogFull(
    message: CharSequence?,
    positiveText: CharSequence?,
    negativeText: CharSequence? = null,
    neutralText: String? = null,
    title: CharSequence? = null,
    dialogConfigurator: (AlertDialog.Builder) -> AlertDialog? = { it.show() },
): Any? {
    val configure: (AlertDialog.Builder, DialogResultHandler) -> AlertDialog? = { builder, _ -> dialogConfigurator(builder) }
    return withContext(resultJob) {
        alertDialogCoroutine(
            this@showDialogFull, message, title, positiveText, negativeText, neutralText, configure
        )
    }
}

/**
 * Without labels, this shows a two-button dialog with "확인" and "취소".
 */
suspend fun BaseActivity.showDialogWithDefaults(
    message: String?,
    okText: String = "확인",
    cancelText: String = "취소",
    title: String? = null,
) = showDialog(message, okText, cancelText, title)

/** The one-button message as callers call it with the activity first. */
@JvmName("showConfirmDialogOn")
suspend fun showConfirmDialog(activity: BaseActivity, message: String?) = activity.showConfirmDialog(message)

/**
 * This shows only the one-button confirm dialog; the JvmName keeps its Java name apart from the
 * other showDialog overloads.
 */
@JvmName("showMessageDialogOn")
suspend fun showDialog(activity: BaseActivity, message: String?) = activity.showConfirmDialog(message)

/** The form callers use with the activity first; a null label takes its default. */
suspend fun showDialogWithDefaults(activity: BaseActivity, message: String?, okText: String?, cancelText: String?) =
    activity.showDialogWithDefaults(message, okText ?: "확인", cancelText ?: "취소")
