package app.jallarel.web

import android.widget.EditText
import appui.DialogResult
import appui.showDialogFull
import kr.co.selrifen.BaseActivity
import kr.co.selrifen.jallarel.HybridWebChromeClient

/**
 * A page's JS alert as the app's dialog (HybridWebChromeClient.showPendingDialogs): OK answers
 * the page.
 */
suspend fun showAlertDialog(activity: BaseActivity, message: String, client: HybridWebChromeClient) {
    activity.showDialogFull(message, "확인")
    client.alertHandler.invoke()
}

/** A page's JS confirm: OK confirms the page's result, anything else cancels it. */
suspend fun showConfirmDialog(activity: BaseActivity, message: String, client: HybridWebChromeClient) {
    val result = activity.showDialogFull(message, "확인", "취소")
    if (result == DialogResult.CONFIRM) {
        client.alertHandler.invoke()
    } else {
        client.confirmHandler.invoke()
    }
}

/** A page's JS prompt with an input field holding defaultValue: OK hands the text to the page. */
suspend fun showPromptDialog(activity: BaseActivity, defaultValue: String?, message: String, client: HybridWebChromeClient) {
    val input = EditText(activity).apply { setText(defaultValue) }
    val result = activity.showDialogFull(message, "확인", "취소") { builder -> builder.setView(input).show() }
    if (result == DialogResult.CONFIRM) {
        client.dialogHandler.invoke(input.text?.toString())
    } else {
        client.confirmHandler.invoke()
    }
}
