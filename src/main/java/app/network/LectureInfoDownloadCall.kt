package app.network

import api.response.ApiParams

import retrofit2.Response

/**
 * 강의 다운로드 정보 조회 호출
 */
suspend fun NetworkSession.lectureInfoDownload(): Response<*>? {
    // Null when httpApi is unset; all three arguments come from ApiParams.
    val api = httpApi ?: return null
    return api.lectureInfoDownload(
        ApiParams.subjectId,
        ApiParams.subjectApplyId,
        ApiParams.quality
    )
}

/**
 * The call as callers hand it to executeSafely.
 */
class LectureInfoDownloadCall(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.lectureInfoDownload()
}
