package app.network

import api.response.ApiParams
import retrofit2.Response

internal suspend fun NetworkSession.fetchBookmark(): Response<*>? {
    // Null until httpClientInit has run. executeSafely turns that into onError.
    val api = httpApi ?: return null
    val memberId = ApiParams.memberId
    val authToken = ApiParams.authToken
    val deviceId = ApiParams.deviceId
    return api.bookmark(memberId, authToken, deviceId)
}
