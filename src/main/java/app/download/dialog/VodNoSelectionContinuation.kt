package app.download.dialog

import appui.showConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity

/**
 * Only shows a message; nothing is deleted or started.
 */
internal suspend fun noVodSelection(activity: DownloadVodFileInfoActivity) {
    activity.showConfirmDialog(activity.getString(R.string.download_no_selected_lesson_items))
}

/**
 * The form its callers start: built with its arguments and a null completion, launched as the
 * coroutine's block.
 */
class VodNoSelectionContinuation(private val activity: DownloadVodFileInfoActivity, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = noVodSelection(activity)
}
