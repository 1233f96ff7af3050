package appui

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the suspended dialog (alertDialogCoroutine) with the first result only: a button, the
 * dismiss that follows it, or NOT_SHOWN.
 */
class DialogResultHandler(
    private val continuation: CancellableContinuation<Any?>,
    private val resumed: Ref.BooleanRef,
    private val dialog: Ref.ObjectRef<AlertDialog?>,
    val activity: Activity,
) : (DialogResult) -> Unit {
    override fun invoke(result: DialogResult) {
        if (resumed.element) return
        resumed.element = true
        dialog.element?.takeIf { it.isShowing && !activity.isFinishing }?.dismiss()
        if (continuation.isActive) continuation.resume(result)
    }
}

/** A dialog button: index 0 positive, 1 negative, 2 neutral, as DialogResult orders them. */
class DialogClickListener(private val handler: DialogResultHandler, private val index: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = handler(DialogResult.entries[index])
}

/** The dialog cancelled without a button. */
class ItemsListener(private val kind: Int, private val handler: DialogResultHandler) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) = handler(DialogResult.CANCEL)
}

/** The dialog gone: after a button this is ignored, else it is the result. */
class DismissListener(private val kind: Int, private val handler: DialogResultHandler) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = handler(DialogResult.DISMISS)
}
