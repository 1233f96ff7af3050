/*
 * Loads play history through the session from observeLifecycle, or returns null when there is no
 * session.
 */
package app.bridge2

import kr.co.selrifen.httpapi.PlayHistoryBinder.PlayHistoryResponse
import app.network.loadPlayHistory
import kr.co.selrifen.BaseWebActivity

suspend fun fetchSessionCoroutine(activity: BaseWebActivity): PlayHistoryResponse? {
    val session = activity.observeLifecycle() ?: return null
    return session.loadPlayHistory()
}
