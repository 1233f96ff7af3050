package app.network

import fk.r0_2

import kr.co.selrifen.httpapi.LectureInfoMp3Binder.LectureInfoMp3Request

/**
 * MP3 강의 정보 조회 호출
 */
suspend fun NetworkSession.lectureInfoMp3(body: LectureInfoMp3Request): r0_2? {
    // Returns null without an httpApi client; the caller's body is passed as is.
    val api = httpApi ?: return null
    return api.lectureInfoMp3(body)
}
