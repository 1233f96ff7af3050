package app.network

import api.response.ApiParams

import retrofit2.Response

/**
 * 레슨 정보 조회 호출
 */
suspend fun NetworkSession.lessonInfo(): Response<*>? {
    // Null when httpApi is unset; all three arguments come from ApiParams.
    val api = httpApi ?: return null
    return api.lessonInfo(
        ApiParams.lessonInfoQuality,
        ApiParams.lessonInfoCourseId,
        ApiParams.lessonInfoLessonId
    )
}

/**
 * The call as callers hand it to executeSafely.
 */
class LessonInfoCall(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.lessonInfo()
}
