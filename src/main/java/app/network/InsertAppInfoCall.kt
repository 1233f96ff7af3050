package app.network

import android.os.Build

import fk.r0_2

/**
 * 앱 정보 등록 호출
 */
suspend fun NetworkSession.insertAppInfo(applyId: String): r0_2? {
    // Returns null before reading the version or channel ID when httpApi is unset.
    val api = httpApi ?: return null
    val versionText = Build.VERSION.RELEASE
    val channelId = deviceInfoLazy.value.getDefaultChannelId()
    return api.insertAppInfo(applyId, "2", versionText, channelId)
}
