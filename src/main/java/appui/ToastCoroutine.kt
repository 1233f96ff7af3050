package appui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Cancels the shown toast once the delay has passed, unless the scope was cancelled meanwhile
suspend fun CoroutineScope.toastCoroutine(delayTime: Int, dialog: ToastHelper) {
    // Milliseconds. Zero or negative continues without waiting.
    delay(delayTime.toLong())
    if (isActive) {
        dialog.toastRef?.get()?.cancel()
        dialog.toastRef?.clear()
        dialog.pending = null
        ToastHelper.resetLayout(dialog)
    }
}
