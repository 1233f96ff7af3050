package app.network

import api.response.DefaultListHolder

import retrofit2.Response

/**
 * 플레이 히스토리 호출
 */
suspend fun NetworkSession.playHistory(): Response<*>? {
    // Null when httpApi is unset; the payload is always DefaultListHolder.emptyList.
    val api = httpApi ?: return null
    return api.playHistory(DefaultListHolder.emptyList)
}

/**
 * The call as callers hand it to executeSafely.
 */
class PlayHistoryCall(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.playHistory()
}
