/*
 * Applies a login result. It first resets the new-alarm count. A failure unregisters the stored
 * FCM token and clears saved user data; a success registers the token, loads play history and
 * syncs downloads. Either way, the tab changes and the web view is notified.
 */
package app.bridge2

import org.koin.android.ext.android.getKoin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.hybridbase.HybridInterface
import kr.co.selrifen.hybridcustomevent.LoginCompleteEvent
import kr.co.selrifen.ui.download.util.DownloadSupporter
import types.TabType

suspend fun loginCompleteCoroutine(
    activity: BaseWebActivity,
    success: Boolean,
    tabType: TabType,
    params: Array<out String>
) {
    activity.getSessionStore()?.getSession()?.newAlarmCount?.value = 0
    if (!success) {
        // Logged out: report the stored push token and forget the saved user
        val savedId = activity.getSessionStore()?.savedIdLive?.value as String?
        val session = activity.observeLifecycle()
        // The stored token is read here, before the next step blanks it, so the unregister call
        // still receives it.
        activity.unregisterFcmToken(savedId, session?.getString("KEY_FCM_REGISTERED_TOKEN", ""))
        val session2 = activity.observeLifecycle()
        session2?.putSetting("KEY_FCM_REGISTERED_TOKEN", "")
        activity.getSessionStore()?.clearSavedUserInfo()
    } else {
        BaseWebActivity.registerFcmToken(activity)
        // withContext suspends until the history load finishes, so syncing and the tab change come
        // after it; the result is discarded.
        withContext(Dispatchers.IO) { fetchSessionCoroutine(activity) }
        val supporter = activity.getKoin().get<DownloadSupporter>()
        supporter.syncDownloads()
    }
    activity.changeTab(success, tabType, params.copyOf() as Array<String>)
    HybridInterface.fireEventWithWebViewInfo("ebsilogincomplete", LoginCompleteEvent(success))
}
