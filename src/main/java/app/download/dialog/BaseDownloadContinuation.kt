package app.download.dialog

import kr.co.selrifen.ui.download.BaseDownloadActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [inner], then tells the activity's download supporter that the task has finished.
 */
internal suspend fun runBaseDownload(
    activity: BaseDownloadActivity,
    inner: suspend () -> Unit,
) {
    inner()
    // Skipped when inner throws, so the supporter is not told.
    activity.downloadSupporter.startDownloads()
}

/**
 * The form its callers start: built with its arguments and a null completion, launched as the
 * coroutine's block; the inner task is a coroutine object called with the continuation.
 */
class BaseDownloadContinuation(private val inner: (Continuation<Unit>) -> Any?, private val activity: BaseDownloadActivity, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runBaseDownload(activity) { suspendCoroutineUninterceptedOrReturn(inner) }
}
