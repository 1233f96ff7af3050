package app.network

import retrofit2.Response

/**
 * PM 체크 호출
 */
suspend fun NetworkSession.pmCheck(): Response<*>? {
    // Checks oldHttpApi rather than httpApi, so only the older client must exist.
    val api = oldHttpApi ?: return null
    return api.pmCheck()
}
