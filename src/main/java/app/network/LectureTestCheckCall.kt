package app.network

import api.response.LectureTestParams

import fk.r0_2

/**
 * 강의 시험 확인 호출
 */
suspend fun NetworkSession.lectureTestCheck(): r0_2? {
    // Null when httpApi is unset; arguments come from LectureTestParams, not from callers.
    val api = httpApi ?: return null
    return api.lectureTestCheck(
        LectureTestParams.firstArg,
        LectureTestParams.secondArg,
        LectureTestParams.thirdArg,
        LectureTestParams.fourthArg
    )
}
