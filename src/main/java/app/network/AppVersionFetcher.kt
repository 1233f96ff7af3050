/*
 * Asks the version endpoint for the default channel and platform "Android", or returns null before
 * the client is built.
 */
package app.network

import appui.NetworkHelper
import retrofit2.Response

internal suspend fun NetworkSession.fetchAppVersion(): Response<*>? {
    val api = httpApi ?: return null
    val channelId = (deviceInfoLazy.value as NetworkHelper).getDefaultChannelId()
    return api.appVersion(channelId, "Android")
}
