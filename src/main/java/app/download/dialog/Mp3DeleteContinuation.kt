package app.download.dialog

import appui.DialogResult
import appui.showConfirmDialog
import appui.showDialogWithDefaults
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity

/**
 * Asks for confirmation, runs [inner] to delete, reports completion and closes the
 * screen once no file infos are left.
 */
internal suspend fun deleteMp3(
    activity: DownloadMp3FileInfoActivity,
    inner: suspend () -> Unit,
) {
    val result = activity.showDialogWithDefaults(activity.getString(R.string.mp3_delete_confirm_title))
    // Any result other than POSITIVE skips both deletion and the completion dialog.
    if (result != DialogResult.POSITIVE) {
        return
    }
    inner()
    activity.showConfirmDialog(activity.getString(R.string.delete_complete))
    // 모든 데이터 삭제시에는 페이지를 빠져 나간다.
    if (activity.contentViewModel.fileInfos.value?.isEmpty() == true) {
        // A null fileInfos value keeps the screen open.
        activity.finish()
    }
}

/**
 * The form its callers start: built with its arguments and a null completion, launched as the
 * coroutine's block; the inner task is a coroutine object called with the continuation.
 */
class Mp3DeleteContinuation(private val activity: DownloadMp3FileInfoActivity, private val inner: (Continuation<Unit>) -> Any?, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteMp3(activity) { suspendCoroutineUninterceptedOrReturn(inner) }
}
