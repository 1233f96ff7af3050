package app.network

import api.response.ApiParams

import fk.r0_2

/**
 * 레슨 정보 조회 호출
 */
suspend fun NetworkSession.lessonInfo(): r0_2? {
    // Null when httpApi is unset; all three arguments are fixed ApiParams values.
    val api = httpApi ?: return null
    return api.lessonInfo(
        ApiParams.lessonInfoFirstArg,
        ApiParams.lessonInfoSecondArg,
        ApiParams.lessonInfoThirdArg
    )
}
