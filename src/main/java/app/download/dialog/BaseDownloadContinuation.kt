package app.download.dialog

import kr.co.selrifen.ui.download.BaseDownloadActivity

/**
 * Runs [inner], then tells the activity's download supporter that the task has finished.
 */
internal suspend fun runBaseDownload(
    activity: BaseDownloadActivity,
    inner: suspend () -> Unit,
) {
    inner()
    // Skipped when inner throws, so the supporter is not told.
    activity.downloadSupporter.onTaskFinished()
}
