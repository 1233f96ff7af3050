/*
 * Requests bookmarks with three values read from ApiParams, returning null while no HTTP client
 * exists. BookmarkFetcher wraps that request as a suspend function value.
 */
package app.network

import api.response.ApiParams
import retrofit2.Response

internal suspend fun NetworkSession.fetchBookmark(): Response<*>? {
    val api = httpApi ?: return null
    val memberId = ApiParams.bookmarkLectureKey
    val authToken = ApiParams.bookmarkLectureTitle
    val deviceId = ApiParams.bookmarkCourseId
    return api.bookmark(memberId, authToken, deviceId)
}

/**
 * The call as callers hand it to executeSafely.
 */
class BookmarkFetcher(private val session: NetworkSession) : suspend () -> Response<*>? {
    override suspend fun invoke(): Response<*>? = session.fetchBookmark()
}
