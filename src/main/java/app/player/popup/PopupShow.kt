@file:JvmName("PopupShow")

package app.player.popup

import android.app.Activity
import android.view.Gravity
import android.widget.PopupWindow

/**
 * Shows the popup over the activity's window; [onDismiss] gets the popup once it is dismissed.
 */
fun PopupWindow.showOver(activity: Activity, onDismiss: (PopupWindow) -> Any?) {
    setOnDismissListener { onDismiss(this) }
    showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
}
