package app.player.actions

import app.player.actions.RefreshPlayerJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import media.MediaInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kr.co.selrifen.ui.player.PlayerActivity

/**
 * Plays the next lesson, or pauses playback and tells the user that the end of the
 * lecture list is reached.
 */
internal object LastLectureNotifier {

    /** Runs notifyLastLecture in the activity's scope on the main thread. */
    @JvmStatic
    fun launchNotice(activity: PlayerActivity, fromCallback: Boolean) =
        activity.coroutineScope.launch(Dispatchers.Main) { notifyLastLecture(activity, fromCallback) }

    internal suspend fun notifyLastLecture(
        activity: PlayerActivity,
        fromCallback: Boolean,
    ) {
        // Runs on the IO dispatcher. A null result means there is no next lesson.
        val mediaInfo = withContext(Dispatchers.IO, RefreshPlayerJob(activity, null) as suspend CoroutineScope.() -> MediaInfo?)
        if (mediaInfo != null) {
            activity.playLessonItem(mediaInfo, fromCallback)
        } else {
            activity.playerController?.pausePlayback()
            // The end-of-list message depends only on whether the play type is audio.
            val notifyMsg = if (activity.playType.isMp3Type()) {
                "\uac15\uc758 \ubaa9\ub85d\uc758 \ub9c8\uc9c0\ub9c9 MP3\uc785\ub2c8\ub2e4."
            } else {
                "\uac15\uc758 \ubaa9\ub85d\uc758 \ub9c8\uc9c0\ub9c9 \uc601\uc0c1\uc785\ub2c8\ub2e4."
            }
            // The dialog has an empty action and is not shown if creation returns null.
            activity.createDefaultDialog(notifyMsg) { }?.show()
        }
    }
}
