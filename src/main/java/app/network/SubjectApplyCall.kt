package app.network

import api.response.SubjectApplyRequestHolder

import retrofit2.Response

/**
 * 과목 신청 호출
 */
suspend fun NetworkSession.subjectApply(): Response<*>? {
    // Null when httpApi is unset; the body is always SubjectApplyRequestHolder.emptyRequest.
    val api = httpApi ?: return null
    return api.subjectApply(SubjectApplyRequestHolder.emptyRequest)
}

/**
 * The call as callers hand it to executeSafely.
 */
class FetchSubjectApplyCall(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.subjectApply()
}
