package handlers

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/** Takes the dialog down when the coroutine waiting for it is cancelled. */
class CancelHandler(private val kind: Int, private val dialog: Ref.ObjectRef<AlertDialog?>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        dialog.element?.dismiss()
    }
}
