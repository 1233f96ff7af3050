package app.network

import api.response.ApiParams

import fk.r0_2

/**
 * 강의 정보 조회 호출
 */
suspend fun NetworkSession.lectureInfo(): r0_2? {
    // Null when httpApi is unset; all four arguments are fixed ApiParams values.
    val api = httpApi ?: return null
    return api.lectureInfo(
        ApiParams.lectureInfoFirstArg,
        ApiParams.lectureInfoSecondArg,
        ApiParams.lectureInfoThirdArg,
        ApiParams.lectureInfoFourthArg
    )
}
