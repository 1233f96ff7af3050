package app.network

import api.response.DefaultValues

import fk.r0_2

import kr.co.selrifen.httpapiraw.RawBookmarkUpdate

/**
 * 북마크 업데이트 호출
 */
suspend fun NetworkSession.bookmarkUpdate(): r0_2? {
    // The body is built from DefaultValues even when httpApi is null and nothing gets sent.
    val body = RawBookmarkUpdate(
        subjectId = DefaultValues.subjectId,
        applyId = DefaultValues.applyId,
        lessonId = DefaultValues.lessonId,
        bookmarkList = DefaultValues.bookmarkList
    )
    val api = httpApi ?: return null
    return api.bookmarkUpdate(body)
}
