package app.network

import api.response.ApplyBookmarkParams

import retrofit2.Response

import kr.co.selrifen.httpapiraw.RawBookmarkUpdate

/**
 * 북마크 업데이트 호출
 */
suspend fun NetworkSession.bookmarkUpdate(): Response<*>? {
    // The body is built from ApplyBookmarkParams even when httpApi is null and nothing gets sent.
    val body = RawBookmarkUpdate(
        subjectId = ApplyBookmarkParams.lectureKey,
        applyId = ApplyBookmarkParams.lectureTitle,
        lessonId = ApplyBookmarkParams.courseId,
        bookmarkList = ApplyBookmarkParams.bookmarks
    )
    val api = httpApi ?: return null
    return api.bookmarkUpdate(body)
}

/**
 * The call as callers hand it to executeSafely.
 */
class BookmarkUpdateCall(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.bookmarkUpdate()
}
