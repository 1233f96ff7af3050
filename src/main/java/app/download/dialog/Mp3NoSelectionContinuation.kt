package app.download.dialog

import appui.showDialog
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity

/**
 * Only shows a message; nothing is deleted or started.
 */
internal suspend fun noMp3Selection(activity: DownloadMp3FileInfoActivity) {
    showDialog(activity, activity.getString(R.string.download_no_selected_mp3_items))
}
