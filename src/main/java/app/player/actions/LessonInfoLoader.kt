/*
 * Works out where a lesson should start and which index marks to show, then reports both through
 * the callback. Play types other than two ordinals get position 0 and no marks at once. Otherwise
 * the start comes from the request or, for downloaded media, from the local last-played record,
 * and a false result from LoadSettingsJob ends there. A lesson info response may then force a
 * logout, or supply the server's last position and the sorted marks.
 */
package app.player.actions

import kr.co.selrifen.httpapi.LessonInfoBinder
import app.player.actions.LoadSettingsJob
import media.IndexInfo2
import media.MediaInfo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.selrifen.ui.player.PlayerActivity
import app.network.LessonInfoCall
import app.bridge2.LoginUrls
import types.TabType
import api.response.ApiParams
import api.response.RequestType

/**
 * Resolves the start position and the index marks of a lesson and passes them to the
 * callback.
 */
internal object LessonInfoLoader {

    internal suspend fun load(
        activity: PlayerActivity,
        callback: (Long, List<IndexInfo2>?) -> Unit,
        request: MediaInfo,
        courseId: String,
    ) {
        // Only these play types resume from a position and show index marks.
        val ordinal = activity.playType.ordinal
        if (ordinal != 1 && ordinal != 7) {
            callback(0L, null)
            return
        }

        var startPosition: Long
        if (!activity.playType.isDownloadType()) {
            startPosition = request.position
        } else {
            val singleton = activity.playHistoryRepository
            val db = singleton.databaseProvider.getDatabase().lastPlayedInfoDao()
            val history = withContext(Dispatchers.IO) { db.getLastPlayInfoById(request.lessonId) }
            // A missing history row keeps the request's own position.
            startPosition = history?.lastPlayedTime ?: request.position
        }

        val online = withContext(Dispatchers.IO, LoadSettingsJob(activity, null) as suspend CoroutineScope.() -> Boolean)
        if (!online) {
            callback(startPosition, null)
            return
        }

        val fetcher = activity.apiClient()
        val c62h = if (fetcher == null) null else {
            ApiParams.lessonInfoQuality = request.quality
            ApiParams.lessonInfoCourseId = courseId
            ApiParams.lessonInfoLessonId = request.lessonId
            fetcher.executeSafely(RequestType.LESSON_INFO, "fetchLessonInfo", LessonInfoCall(fetcher)) as LessonInfoBinder.LessonInfoResponse?
        }

        // Result code 10 for a logged-in user forces a logout
        if (c62h != null && c62h.blocked && c62h.resultCode == "10") {
            if (activity.sessionStore?.userIdLive?.value == true) {
                try {
                    activity.playerController?.pausePlayback()
                    activity.isReleased = true
                    activity.viewModel?.showPopup(TabType.FORCE_LOGOUT, true, LoginUrls.buildLoginUrl())
                    return
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

        // The server gives the position in seconds
        if (c62h != null && c62h.isSuccess()) {
            // A last position of 90 gives 90000 ms; a successful response with no last position
            // resets the start to 0.
            startPosition = (c62h.lessonInfo?.lastPosition?.toLong() ?: 0L) * 1000
        }

        var bookmarks: List<IndexInfo2>? = null
        if (c62h != null && c62h.isSuccess()) {
            val indexList = c62h.lessonInfo?.indexList
            // Marks are converted from seconds to milliseconds and sorted ascending, so positions
            // 40 and 15 give 15000 then 40000. Null entries are skipped, and a success without an
            // index list leaves bookmarks null.
            if (indexList != null) {
                // Sort bookmarks
                bookmarks = indexList.filterNotNull()
                    .mapIndexed { _, info -> IndexInfo2(info.position.toInt() * 1000L, info.indexId, info.title) }
                    .sortedBy { it.position }
            }
        } else {
            // A missing or unsuccessful response yields an empty list rather than null, unlike the
            // early returns above.
            bookmarks = emptyList()
        }
        callback(startPosition, bookmarks)
    }
}
