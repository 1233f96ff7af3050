/*
 * Shows a modal AlertDialog and suspends the caller until the dialog reports a result. Before
 * building, it forces the activity's font scale back to 1.0 and hides the soft keyboard. Up to
 * three buttons, a cancel listener and a dismiss listener are created, and all of them share one
 * DialogResultHandler. That handler also holds the continuation, a shared resumed flag and a
 * holder for the dialog. The caller's configurator turns the builder into a dialog. A null dialog
 * is reported as NOT_SHOWN, while a real dialog gets a cancellation hook.
 */
package appui

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog

import com.alrelix.android.ebs.R

import handlers.CancelHandler

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.suspendCancellableCoroutine

import kr.co.selrifen.BaseActivity

internal suspend fun alertDialogCoroutine(
    activity: BaseActivity,
    message: CharSequence?,
    title: CharSequence?,
    positiveText: CharSequence?,
    negativeText: CharSequence?,
    neutralText: CharSequence?,
    dialogConfigurator: (AlertDialog.Builder, DialogResultHandler) -> AlertDialog?,
): Any? {
    // This runs before the builder exists, so the dialog is inflated with font scale 1.0.
    activity.resetFontScale()
    activity.window.decorView?.also {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
    return suspendCancellableCoroutine<Any?> { continuation ->
        val resumed = Ref.BooleanRef()
        val builder = AlertDialog.Builder(activity, R.style.EbsiTheme_AlertDialog_Light)
        // The dialog is kept in a holder because the handler is created before the configurator
        // returns the dialog.
        val dialog = Ref.ObjectRef<AlertDialog?>()

        val handler = DialogResultHandler(continuation, resumed, dialog, activity)

        builder.apply {
            message?.let { setMessage(it) }
            title?.let { setTitle(it) }
            positiveText?.let {
                setPositiveButton(
                    it, DialogClickListener(handler, 0)
                )
            }

            negativeText?.let {
                setNegativeButton(
                    it, DialogClickListener(handler, 1)
                )
            }

            neutralText?.let {
                setNeutralButton(
                    it, DialogClickListener(handler, 2)
                )
            }

            // Back presses and outside touches do not cancel the dialog, so results normally come
            // from the buttons or from dismissal.
            setCancelable(false)
            setOnCancelListener(ItemsListener(0, handler))
            setOnDismissListener(DismissListener(0, handler))

            // The configurator both builds and, by default, shows the dialog; the value it returns
            // decides the branch below.
            dialog.element = dialogConfigurator.invoke(builder, handler)
        }

        // When no dialog exists, no listener will ever fire, so the handler receives NOT_SHOWN
        // directly here.
        if (dialog.element == null) {
            handler.invoke(DialogResult.NOT_SHOWN)
        } else {
            // The cancellation hook is registered only when there is a dialog for it to act on.
            continuation.invokeOnCancellation(CancelHandler(3, dialog))
        }
    }
}
