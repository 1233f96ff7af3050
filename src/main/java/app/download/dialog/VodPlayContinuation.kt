package app.download.dialog

import app.db.entity.FileInfo
import kr.co.selrifen.ui.download.DownloadVodFileInfoActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun playVod(
    activity: DownloadVodFileInfoActivity,
    track: FileInfo,
) {
    activity.downloadSupporter.playFile(activity, track, isReStartPlay = true)
    // Cleared only after playFile returns without throwing.
    activity.setDimVisible(false)
}

/**
 * The form its callers start: built with its arguments and a null completion, launched as the
 * coroutine's block.
 */
class VodPlayContinuation(private val activity: DownloadVodFileInfoActivity, private val track: FileInfo, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = playVod(activity, track)
}
