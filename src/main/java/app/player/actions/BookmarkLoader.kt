/*
 * Produces a sorted list of bookmark positions for a lecture and hands it to a job that runs on
 * the main thread. For downloaded media, it reads the bookmark table of the local database and
 * passes millisecond positions to StartPlaybackJob. For other media, it puts the lecture
 * identifiers into shared ApiParams fields, sends the request through the activity's API client,
 * and passes the response, which may be null, to BookmarkSyncJob along with a service error
 * message.
 */
package app.player.actions

import app.player.actions.StartPlaybackJob
import com.alrelix.android.ebs.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kr.co.selrifen.ui.player.PlayerActivity
import app.network.BookmarkFetcher
import api.response.ApiParams
import api.response.RequestType

/**
 * Loads the bookmarks of a lecture, from the local database for downloaded media or
 * from the server otherwise, and hands the result over to the main thread.
 */
internal object BookmarkLoader {

    /** Runs load in the given scope and context (the player's bookmark button). */
    @JvmStatic
    fun launchLoad(scope: CoroutineScope, context: CoroutineContext, activity: PlayerActivity, courseId: String,
                   lectureKey: String, lectureTitle: String, audioOnly: Boolean) =
        scope.launch(context) { load(activity, courseId, lectureKey, lectureTitle, audioOnly) }

    internal suspend fun load(
        activity: PlayerActivity,
        courseId: String,
        lectureKey: String,
        lectureTitle: String,
        audioOnly: Boolean,
    ) {
        if (activity.playType.isDownloadType()) {
            val archive = activity.bookmarkRepository
            val db = archive.databaseProvider.getDatabase().bookmarkDao()
            val entities = db.getBookmarks(courseId)
            // Distinct positions of the stored bookmarks
            val positions = entities.asSequence()
                .filter { it.bookmarkTime != null }
                .map { it.bookmarkTime!! * 1000L }
                .toSet()
            // Stored times are seconds scaled to milliseconds; null times are dropped and
            // duplicates merged, so 30, 10, 30 give [10000, 30000].
            val bookmarks = positions.sorted()
            withContext(
                Dispatchers.Main,
                StartPlaybackJob(activity, bookmarks, lectureKey, lectureTitle, courseId, null) as suspend CoroutineScope.() -> Unit,
            )
            return
        }

        // The request call takes no lecture arguments, so the identifiers are set on the shared
        // ApiParams fields before it runs.
        ApiParams.bookmarkLectureKey = lectureKey
        ApiParams.bookmarkLectureTitle = lectureTitle
        ApiParams.bookmarkCourseId = courseId
        val fetcher = activity.apiClient()
        // With no API client the result is null, and BookmarkSyncJob still runs with it.
        val bookmarks = if (fetcher != null) {
            fetcher.executeSafely(RequestType.BOOKMARK, "fetchBookmark", BookmarkFetcher(fetcher))
        } else null
        val errorMessage = activity.resources.getString(R.string.dialog_service_error)
        withContext(
            Dispatchers.Main,
            BookmarkSyncJob(activity, bookmarks as api.response.BookmarkResponse?, audioOnly, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = errorMessage }, lectureTitle, lectureKey, courseId, null) as suspend CoroutineScope.() -> Unit,
        )
    }
}
