/*
 * Abstract base for the download screens. It forwards the window options to BaseWebActivity,
 * renaming the two rotation flags to lockPortrait and lockLandscape. It resolves the download file
 * manager and the supporter from Koin when each activity is constructed, and launchTask starts a
 * suspend block on the inherited coroutineScope.
 */
package kr.co.selrifen.ui.download

import app.download2.DownloadFileManager
import org.koin.android.ext.android.getKoin
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.ui.download.util.DownloadSupporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class BaseDownloadActivity(
    holdKeyguard: Boolean = true,
    fullscreen: Boolean = true,
    setStatusBarBlack: Boolean = true,
    portraitRotation: Boolean = true,
    landscapeRotation: Boolean = true
) : BaseWebActivity(
    holdKeyguard = holdKeyguard,
    fullscreen = fullscreen,
    setStatusBarBlack = setStatusBarBlack,
    lockPortrait = portraitRotation,
    lockLandscape = landscapeRotation
) {

    /**
     * Both lookups run during construction, before any lifecycle callback, so Koin must already be
     * started when the activity is instantiated. A registered instance of another type makes the
     * cast throw ClassCastException.
     */
    val sharedState = getKoin().get<Any>(DownloadFileManager::class) as DownloadFileManager
    val downloadSupporter = getKoin().get<Any>(DownloadSupporter::class) as DownloadSupporter

    /** Starts a download task (a wait/queue coroutine wrapped in BaseDownloadContinuation) on the activity's scope. */
    fun launchTask(block: suspend CoroutineScope.() -> Unit) = coroutineScope.launch(block = block)
}
