package app.network

import api.response.PlayIndexHitParams

import retrofit2.Response

/**
 * 플레이 인덱스 히트 호출
 */
suspend fun NetworkSession.playIndexHit(): Response<*>? {
    // Null when httpApi is unset; the payload is always PlayIndexHitParams.hitList.
    val api = httpApi ?: return null
    return api.playIndexHit(PlayIndexHitParams.hitList)
}

/**
 * The call as callers hand it to executeSafely.
 */
class PlayIndexHitCall(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.playIndexHit()
}
