package app.download.dialog

import app.db.entity.FileInfo
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity

internal suspend fun playVod(
    activity: DownloadVodFileInfoActivity,
    track: FileInfo,
) {
    activity.downloadSupporter.playFile(activity, track, isReStartPlay = true)
    // Cleared only after playFile returns without throwing.
    activity.setDimVisible(false)
}
