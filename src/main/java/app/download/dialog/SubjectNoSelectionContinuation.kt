package app.download.dialog

import appui.showDialog
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.download.DownloadSubjectActivity

/**
 * Only shows a message; nothing is deleted or started.
 */
internal suspend fun noSubjectSelection(activity: DownloadSubjectActivity) {
    showDialog(activity, activity.getString(R.string.download_no_selected_subject_items))
}
