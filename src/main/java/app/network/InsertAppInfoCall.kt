/*
 * Registers app info for an applyId through httpApi, or returns null when httpApi is unset.
 */
package app.network

import android.os.Build
import appui.NetworkHelper

import retrofit2.Response

/**
 * 앱 정보 등록 호출
 */
suspend fun NetworkSession.fetchInsertAppInfo(applyId: String): Response<*>? {
    val api = httpApi ?: return null
    val versionText = Build.VERSION.RELEASE
    // The cast throws if deviceInfoLazy.value is not a NetworkHelper.
    val channelId = (deviceInfoLazy.value as NetworkHelper).getDefaultChannelId()
    return api.insertAppInfo(applyId, "2", versionText, channelId)
}
