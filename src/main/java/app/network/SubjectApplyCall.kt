package app.network

import api.response.SubjectApplyRequestHolder

import fk.r0_2

/**
 * 과목 신청 호출
 */
suspend fun NetworkSession.subjectApply(): r0_2? {
    // Null when httpApi is unset; the body is always SubjectApplyRequestHolder.emptyRequest.
    val api = httpApi ?: return null
    return api.subjectApply(SubjectApplyRequestHolder.emptyRequest)
}
