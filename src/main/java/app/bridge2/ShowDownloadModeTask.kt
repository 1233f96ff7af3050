package app.bridge2

import appui.showConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kr.co.selrifen.BaseActivity

/**
 * Shows the download-only mode notice, which warns that network features are limited.
 */
suspend fun showDownloadMode(activity: BaseActivity) {
    activity.showConfirmDialog("다운로드함 전용모드입니다.\n네트워크를 이용하는 기능이 제한됩니다.")
}

/** The notice as its callers launch it: a coroutine body over the activity (PlayerClickListener). */
class ShowDownloadModeTask(
    private val activity: BaseActivity,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showDownloadMode(activity)
}
