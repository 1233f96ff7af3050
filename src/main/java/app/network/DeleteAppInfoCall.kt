package app.network

import retrofit2.Response

/**
 * 앱 정보 삭제 호출
 */
suspend fun NetworkSession.fetchDeleteAppInfo(subjectId: String, applyId: String): Response<*>? {
    // Without an httpApi client, returns null and sends no delete request.
    val api = httpApi ?: return null
    return api.deleteAppInfo(subjectId, applyId)
}

/**
 * The call as callers hand it to executeSafely.
 */
class DeleteAppInfoCall(private val session: NetworkSession, private val subjectId: String, private val applyId: String) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.fetchDeleteAppInfo(subjectId, applyId)
}
