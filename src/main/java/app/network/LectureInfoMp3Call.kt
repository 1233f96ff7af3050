package app.network

import retrofit2.Response

import kr.co.selrifen.httpapi.LectureInfoMp3Binder.LectureInfoMp3Request

/**
 * MP3 강의 정보 조회 호출
 */
suspend fun NetworkSession.lectureInfoMp3(body: LectureInfoMp3Request): Response<*>? {
    // Returns null without an httpApi client; the caller's body is passed as is.
    val api = httpApi ?: return null
    return api.lectureInfoMp3(body)
}

/**
 * The call as callers hand it to executeSafely.
 */
class LectureInfoMp3Call(private val session: NetworkSession, private val body: LectureInfoMp3Request) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.lectureInfoMp3(body)
}
