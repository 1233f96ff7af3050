package app.download.dialog

import appui.showConfirmDialog
import com.alrelix.android.ebs.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity

/**
 * Only shows a message; nothing is deleted or started.
 */
internal suspend fun noMp3Selection(activity: DownloadMp3FileInfoActivity) {
    activity.showConfirmDialog(activity.getString(R.string.download_no_selected_mp3_items))
}

/**
 * The form its callers start: built with its arguments and a null completion, launched as the
 * coroutine's block.
 */
class Mp3NoSelectionContinuation(private val activity: DownloadMp3FileInfoActivity, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = noMp3Selection(activity)
}
