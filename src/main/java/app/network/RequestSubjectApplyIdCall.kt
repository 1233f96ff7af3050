package app.network

import api.response.ApiParams

import fk.r0_2

/**
 * 과목 신청 ID 요청 호출
 */
suspend fun NetworkSession.requestSubjectApplyId(): r0_2? {
    // Null when httpApi is unset; the argument is always ApiParams.subjectApplyIdArg.
    val api = httpApi ?: return null
    return api.requestSubjectApplyId(ApiParams.subjectApplyIdArg)
}
