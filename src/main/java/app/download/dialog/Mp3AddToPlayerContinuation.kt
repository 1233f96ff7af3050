/*
 * Builds a player queue from one lesson's downloaded files, starts the audio player with it and
 * then clears the screen's dim overlay. addMp3ToPlayer reads the lesson records through the
 * content view model's download manager, keeps only files with SUCCESS state that still exist on
 * disk, and maps each one to a MediaInfo. Mp3AddToPlayerContinuation wraps that call as a suspend
 * block and ignores the scope it receives.
 */
package app.download.dialog

import app.db.entity.FileInfo
import constant.DownloadState
import media.MediaInfo
import app.player.actions.PlayerIntents
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kr.co.selrifen.ui.player.PlayerActivity

/**
 * Starts the audio player with the successfully downloaded, selected files of the lesson
 * that [track] belongs to.
 */
internal suspend fun addMp3ToPlayer(
    activity: DownloadMp3FileInfoActivity,
    track: FileInfo,
) {
    val fileSelections = activity.contentViewModel.database.downloadManager.filterRecords(activity.contentViewModel.lessonId)
    // When binding or its subject is null, nothing plays and the dim overlay stays visible.
    val subjectInfo = activity.binding?.subject ?: return
    // Throws NoSuchElementException if no record's lesson seqNo matches track.lessonId.
    val selectedLesson = fileSelections.first { it.lesson?.seqNo == track.lessonId }
    // Throws if the matched record has no lesson.
    val lessonInfo = selectedLesson.lesson!!
    val mediaList = selectedLesson.files
        .filter { it.state == DownloadState.SUCCESS }
        .filter { activity.sharedState.fileExists(it) }
        .map {
        // lessonTime is multiplied by 1000, so 90 becomes 90000. A missing path or title becomes
        // an empty string.
        MediaInfo(
            0,
            it.localPath ?: "", null,
            it.title ?: "", "",
            lessonInfo.lessonTime * 1000, null, 0L,
            it.fileUniqueId ?: "Untitled",
            true,
            it.sequence ?: "000", "", 0L, false, "", null
        )
    }
    PlayerActivity.isResumed
    PlayerIntents.startPlayer(
        activity,
        track.title ?: "",
        subjectInfo.subjectApplyId ?: "",
        subjectInfo.subjectUniqueId ?: "",
        track.sequence ?: "000",
        0L,
        true,
        mediaList
    )
    // Reached only if nothing above returned early or threw.
    activity.setDimVisible(false)
}

/**
 * The form its callers start: built with its arguments and a null completion, launched as the
 * coroutine's block.
 */
class Mp3AddToPlayerContinuation(private val activity: DownloadMp3FileInfoActivity, private val track: FileInfo, completion: Continuation<Unit>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addMp3ToPlayer(activity, track)
}
