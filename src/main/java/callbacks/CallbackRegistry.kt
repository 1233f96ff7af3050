package callbacks

import appui.BackKeyAction
import java.util.ArrayList

/**
 * The back-key handlers of one activity. handleBack asks them from the last added to the first
 * and stops at the first that consumes the press.
 */
class CallbackRegistry(val owner: Any?) {
    val callbacks: ArrayList<BackKeyAction> = ArrayList()

    fun addCallback(callback: BackKeyAction) {
        callback.release()
        callbacks.add(callback)
        callback.registry = this
    }

    fun register(callback: BackKeyAction) = addCallback(callback)

    fun remove(callback: BackKeyAction) {
        callbacks.remove(callback)
    }

    /** Returns false when no handler consumed the press. */
    fun handleBack(): Boolean {
        for (callback in ArrayList(callbacks).asReversed()) {
            if (callback.onBackPressed()) {
                return true
            }
        }
        return false
    }
}
