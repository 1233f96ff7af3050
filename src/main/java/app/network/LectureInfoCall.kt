package app.network

import api.response.ApiParams

import retrofit2.Response

/**
 * 강의 정보 조회 호출
 */
suspend fun NetworkSession.lectureInfo(): Response<*>? {
    // Null when httpApi is unset; all four arguments come from ApiParams.
    val api = httpApi ?: return null
    return api.lectureInfo(
        ApiParams.lectureInfoLectureKey,
        ApiParams.lectureInfoLectureTitle,
        ApiParams.lectureInfoMediaKind,
        ApiParams.lectureInfoCourseId
    )
}

/**
 * The call as callers hand it to executeSafely.
 */
class LectureInfoCall(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.lectureInfo()
}
