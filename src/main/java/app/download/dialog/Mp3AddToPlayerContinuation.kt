package app.download.dialog

import app.db.entity.FileInfo
import constant.DownloadState
import media.MediaInfo
import app.player.actions.PlayerIntents
import kr.co.selrifen.ui.download.DownloadMp3FileInfoActivity
import kr.co.selrifen.ui.player.PlayerActivity

/**
 * Starts the audio player with the successfully downloaded, selected files of the lesson
 * that [track] belongs to.
 */
internal suspend fun addMp3ToPlayer(
    activity: DownloadMp3FileInfoActivity,
    track: FileInfo,
) {
    val fileSelections = activity.viewModel.database.fileSelectionDao().getByLessonId(activity.viewModel.lessonId)
    val subjectInfo = activity.binding?.subject ?: return
    // Throws NoSuchElementException when no selection matches the track's lesson.
    val selectedLesson = fileSelections.first { it.lesson?.seqNo == track.lessonId }
    val lessonInfo = selectedLesson.lesson!!
    // Every selected, successfully downloaded file of the lesson is queued, not only track.
    val mediaList = selectedLesson.files
        .filter { it.state == DownloadState.SUCCESS }
        .filter { activity.sharedState.isSelected(it) }
        .map {
        // Duration is lessonTime times 1000, e.g. 90 gives 90000.
        MediaInfo(
            id = 0,
            url = it.localPath ?: "",
            desc = it.title ?: "",
            duration = lessonInfo.lessonTime * 1000,
            fileUniqueId = it.fileUniqueId ?: "Untitled",
            isUseRetryWhenError = true,
            sequence = it.sequence ?: "000"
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
        isAudioOnly = true,
        mediaInfoList = mediaList
    )
    // Not reached if there is no subject binding, so the dim stays.
    activity.setDimVisible(false)
}
