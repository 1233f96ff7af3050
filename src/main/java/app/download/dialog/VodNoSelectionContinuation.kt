package app.download.dialog

import appui.showDialog
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity

/**
 * Only shows a message; nothing is deleted or started.
 */
internal suspend fun noVodSelection(activity: DownloadVodFileInfoActivity) {
    showDialog(activity, activity.getString(R.string.download_no_selected_lesson_items))
}
