package app.download.dialog

import appui.DialogButton
import appui.showConfirmDialog
import appui.showDialog
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity

/**
 * Asks for confirmation, runs [inner] to delete, reports completion and closes the
 * screen once no file infos are left.
 */
internal suspend fun deleteVod(
    activity: DownloadVodFileInfoActivity,
    inner: suspend () -> Unit,
) {
    val result = showConfirmDialog(activity, activity.getString(R.string.lesson_delete_confirm_title))
    // Any result other than POSITIVE skips both deletion and the completion dialog.
    if (result != DialogButton.POSITIVE) {
        return
    }
    inner()
    showDialog(activity, activity.getString(R.string.delete_complete))
    // 모든 데이터 삭제시에는 페이지를 빠져 나간다.
    if (activity.viewModel.fileInfos.value?.isEmpty() == true) {
        // A null fileInfos value keeps the screen open.
        activity.finish()
    }
}
