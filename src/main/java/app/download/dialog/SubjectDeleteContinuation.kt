package app.download.dialog

import appui.DialogResult
import appui.showConfirmDialog
import appui.showDialogWithDefaults
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadSubjectActivity

/**
 * Asks for confirmation, runs [inner] to delete and reports completion.
 */
internal suspend fun deleteSubject(
    activity: DownloadSubjectActivity,
    inner: suspend () -> Unit,
) {
    val result = activity.showDialogWithDefaults(activity.getString(R.string.subject_delete_confirm_title))
    // Any result other than POSITIVE skips deletion and the completion dialog.
    if (result != DialogResult.POSITIVE) {
        return
    }
    inner()
    // This screen stays open after deleting.
    activity.showConfirmDialog(activity.getString(R.string.delete_complete))
}

/**
 * The form its callers start: built with its arguments and a null completion, launched as the
 * coroutine's block; the inner task is a coroutine object called with the continuation.
 */
class SubjectDeleteContinuation(private val activity: DownloadSubjectActivity, private val inner: (Continuation<Unit>) -> Any?, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteSubject(activity) { suspendCoroutineUninterceptedOrReturn(inner) }
}
