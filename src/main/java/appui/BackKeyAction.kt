package appui

import callbacks.CallbackRegistry

/**
 * One back-key handler of an activity's CallbackRegistry. The last one added is asked first;
 * onBackPressed returns true when it consumed the press.
 */
abstract class BackKeyAction {
    var registry: CallbackRegistry? = null

    abstract fun onBackPressed(): Boolean

    /** Takes this handler out of its registry; it is asked no more. */
    fun release() {
        registry?.remove(this)
        registry = null
    }

    companion object {
        /** The result a confirmed dialog gives (showDialogWithDefaults). */
        @JvmField
        val CONFIRM: DialogResult = DialogResult.CONFIRM
    }
}
