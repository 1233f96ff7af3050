package appui

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The app's toast (one Koin single): a new message replaces the one shown, and toastCoroutine
 * takes it down after delayTime ms. Callers written against the defaults pass mask 6.
 */
class ToastHelper(val context: Context) {
    var toastRef: WeakReference<Toast>? = null
    var pending: String? = null
    var anchor: Job? = null
    var index: Int = 0

    fun showToast(message: String, delayTime: Int = 2000, longDuration: Boolean = false) {
        reset()
        val toast = Toast.makeText(context, message, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
        toastRef = WeakReference(toast)
        pending = message
        index++
        toast.show()
        anchor = CoroutineScope(Dispatchers.Main).launch { toastCoroutine(delayTime, this@ToastHelper) }
    }

    fun reset() {
        anchor?.cancel()
        anchor = null
        toastRef?.get()?.cancel()
        toastRef?.clear()
        pending = null
    }

    companion object {
        @JvmStatic
        fun show(helper: ToastHelper?, message: String, mask: Int) {
            helper?.showToast(message)
        }

        @JvmStatic
        fun showMessage(helper: ToastHelper?, message: String, mask: Int) = show(helper, message, mask)

        @JvmStatic
        fun error(helper: ToastHelper?, message: String, mask: Int) = show(helper, message, mask)

        /** Called once the shown toast is taken down. */
        @JvmStatic
        fun resetLayout(helper: ToastHelper) {
            helper.anchor = null
        }
    }
}

fun showToast(helper: ToastHelper?, message: String, mask: Int) = ToastHelper.show(helper, message, mask)
