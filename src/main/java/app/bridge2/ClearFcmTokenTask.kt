/*
 * Unregisters a push token by asking the server to delete the app info for the app id and token,
 * then blanks the stored token. If observeLifecycle returns null, both steps are skipped.
 */
package app.bridge2

import api.response.RequestType
import app.network.DeleteAppInfoCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.selrifen.BaseWebActivity

suspend fun clearFcmToken(appId: String, token: String, webActivity: BaseWebActivity) {
    webActivity.observeLifecycle()?.let { session ->
        session.executeSafely(RequestType.DELETE_APP_INFO, "fetchDeleteAppInfo", DeleteAppInfoCall(session, appId, token))
    }

    webActivity.observeLifecycle()?.putSetting("KEY_FCM_REGISTERED_TOKEN", "")
    // The sync runs in its own scope on the IO dispatcher, so this function returns before it
    // finishes.
    CoroutineScope(Dispatchers.IO).launch {
        FirebaseTokenSync(2, null).invokeSuspend(Unit)
    }
}
