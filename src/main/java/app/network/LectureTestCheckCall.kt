package app.network

import api.response.LectureTestParams

import retrofit2.Response

/**
 * 강의 시험 확인 호출
 */
suspend fun NetworkSession.lectureTestCheck(): Response<*>? {
    // Null when httpApi is unset; arguments come from LectureTestParams, not from callers.
    val api = httpApi ?: return null
    return api.lectureTestCheck(
        LectureTestParams.subjectId,
        LectureTestParams.applyId,
        LectureTestParams.lessonId,
        LectureTestParams.freeFlag
    )
}

/**
 * The call as callers hand it to executeSafely; it reads the params object it is given.
 */
class LectureTestCheckCall(private val session: NetworkSession, private val params: LectureTestParams) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.lectureTestCheck()
}
