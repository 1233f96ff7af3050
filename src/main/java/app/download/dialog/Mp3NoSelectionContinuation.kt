package app.download.dialog

import appui.showConfirmDialog
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity

/**
 * Only shows a message; nothing is deleted or started.
 */
internal suspend fun noMp3Selection(activity: DownloadMp3FileInfoActivity) {
    activity.showConfirmDialog(activity.getString(R.string.download_no_selected_mp3_items))
}
