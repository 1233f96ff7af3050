package app.network

import api.response.ApiParams

import fk.r0_2

/**
 * 강의 다운로드 정보 조회 호출
 */
suspend fun NetworkSession.lectureInfoDownload(): r0_2? {
    // Null when httpApi is unset; all three arguments are fixed ApiParams values.
    val api = httpApi ?: return null
    return api.lectureInfoDownload(
        ApiParams.lectureDownloadFirstArg,
        ApiParams.lectureDownloadSecondArg,
        ApiParams.lectureDownloadThirdArg
    )
}
