package common

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * How a screen draws the status bar: type 1 gives dark icons for a light screen, any other type
 * light icons.
 */
class StatusBarStyle(val type: Int)

/**
 * Applies a [StatusBarStyle] to the status bar of one activity's window.
 */
class StatusBarController(private val activity: Activity) {
    fun setStyle(style: StatusBarStyle) {
        val window = activity.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = style.type == 1
    }
}

val Activity.statusBarController: StatusBarController?
    get() = if (window != null) StatusBarController(this) else null
