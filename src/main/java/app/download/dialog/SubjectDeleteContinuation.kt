package app.download.dialog

import appui.DialogButton
import appui.showConfirmDialog
import appui.showDialog
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadSubjectActivity

/**
 * Asks for confirmation, runs [inner] to delete and reports completion.
 */
internal suspend fun deleteSubject(
    activity: DownloadSubjectActivity,
    inner: suspend () -> Unit,
) {
    val result = showConfirmDialog(activity, activity.getString(R.string.subject_delete_confirm_title))
    // Any result other than POSITIVE skips deletion and the completion dialog.
    if (result != DialogButton.POSITIVE) {
        return
    }
    inner()
    // This screen stays open after deleting.
    showDialog(activity, activity.getString(R.string.delete_complete))
}
