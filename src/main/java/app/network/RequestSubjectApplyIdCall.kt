package app.network

import api.response.ApiParams

import retrofit2.Response

/**
 * 과목 신청 ID 요청 호출
 */
suspend fun NetworkSession.requestSubjectApplyId(): Response<*>? {
    // Null when httpApi is unset; the argument is always ApiParams.applyId.
    val api = httpApi ?: return null
    return api.requestSubjectApplyId(ApiParams.applyId)
}

/**
 * The call as callers hand it to executeSafely.
 */
class RequestSubjectApplyIdCall(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.requestSubjectApplyId()
}
