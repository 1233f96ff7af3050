/*
 * Stores a list of millisecond bookmark positions for a lecture, truncated to whole seconds. For
 * downloaded media, it writes BookmarkInfo entries to the local repository under the current
 * item's sequence index and returns. For other media, it puts the positions into shared
 * ApplyBookmarkParams fields and sends them through the activity's API client. The response then
 * decides whether an offline dialog, an error message or a forced logout popup is shown.
 */
package app.player.actions

import kr.co.selrifen.httpapi.BookmarkUpdateBinder
import app.db.entity.BookmarkInfo
import kr.co.selrifen.httpapiraw.Bookmark
import kr.co.selrifen.ui.player.PlayerActivity
import app.network.BookmarkUpdateCall
import app.bridge2.LoginUrls
import types.TabType
import api.response.ApplyBookmarkParams
import api.response.RequestType

/**
 * Saves the bookmark positions of the current lecture, in the local database for
 * downloaded media or on the server otherwise.
 */
internal object BookmarkSyncer {

    /**
     * Save [positions] as bookmarks for the current item.
     *
     * @param positions list of timestamps in milliseconds to save as bookmarks
     */
    suspend fun sync(
        activity: PlayerActivity,
        positions: List<Number>,
        courseId: String,
        lectureKey: String,
        lectureTitle: String,
    ) {
        if (activity.playType.isDownloadType()) {
            // Falls back to -1 when there is no controller or no current item.
            val currentMediaId = activity.playerController?.currentItem?.sequenceIndex ?: -1
            val archive = activity.bookmarkRepository
            val bookmarks = positions.map { pos ->
                val savedId = if (activity.sessionStore?.userIdLive?.value == true) {
                    activity.sessionStore?.savedIdLive?.value as String?
                } else null
                // Positions are stored in seconds
                BookmarkInfo(savedId, currentMediaId, courseId, (pos.toLong() / 1000).toInt(), null)
            }
            archive.loadEntries(currentMediaId, bookmarks)
            return
        }

        val network = activity.apiClient()
        val bookmarkResult = if (network == null) null else {
            ApplyBookmarkParams.lectureKey = lectureKey
            ApplyBookmarkParams.lectureTitle = lectureTitle
            ApplyBookmarkParams.courseId = courseId
            // Bookmarks are numbered from 1 in list order, with the position in whole seconds, so
            // [5000, 12500] becomes (1, 5) and (2, 12).
            ApplyBookmarkParams.bookmarks = positions.mapIndexed { index, pos ->
                Bookmark((index + 1).toString(), (pos.toLong() / 1000).toString())
            }
            network.executeSafely(RequestType.BASE_DATA, "fetchRequestApplyBookmark", BookmarkUpdateCall(network)) as BookmarkUpdateBinder.BookmarkUpdateResponse?
        }
        // A null result, from a missing client or a null response, shows nothing; failed is
        // checked before loading or blocked.
        if (bookmarkResult != null) {
            if (bookmarkResult.failed) {
                activity.showOfflineDialog()
            } else if (bookmarkResult.loading || bookmarkResult.blocked) {
                if (bookmarkResult.resultCode == "10") {
                    if (activity.sessionStore?.userIdLive?.value == true) {
                        // Result code 10 for a logged-in user forces a logout
                        activity.playerController?.pausePlayback()
                        activity.isReleased = true
                        activity.viewModel?.showPopup(TabType.FORCE_LOGOUT, true, LoginUrls.buildLoginUrl())
                    } else {
                        activity.showErrorMessage()
                    }
                } else {
                    // Any other result code while loading or blocked shows the generic error
                    // message.
                    activity.showErrorMessage()
                }
            }
        }
    }
}
