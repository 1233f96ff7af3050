package app.download.dialog

import appui.showConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadSubjectActivity

/**
 * Only shows a message; nothing is deleted or started.
 */
internal suspend fun noSubjectSelection(activity: DownloadSubjectActivity) {
    activity.showConfirmDialog(activity.getString(R.string.download_no_selected_subject_items))
}

/**
 * The form its callers start: built with its arguments and a null completion, launched as the
 * coroutine's block.
 */
class SubjectNoSelectionContinuation(private val activity: DownloadSubjectActivity, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = noSubjectSelection(activity)
}
