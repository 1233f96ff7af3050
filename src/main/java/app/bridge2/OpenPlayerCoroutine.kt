/*
 * Opens the subject player for a hybrid request. When downloadYn is set, the supporter first tries
 * the downloaded copy; if that fails, a dialog offers streaming at a labelled quality, and
 * cancelling stops here. The request fields then go as extras into a PlayerActivity intent.
 */
package app.bridge2

import android.content.Intent
import app.player.actions.PlayerType
import com.alrelix.android.ebs.R
import org.koin.android.ext.android.getKoin
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.hybridfunction.OpenPlayerFunction
import kr.co.selrifen.ui.download.util.DownloadSupporter
import kr.co.selrifen.ui.player.PlayerActivity
import constant.DownloadQuality

suspend fun openPlayerCoroutine(request: OpenPlayerFunction.Request, activity: BaseWebActivity) {
    if (request.downloadYn) {
        val supporter = activity.getKoin().get<DownloadSupporter>()
        // The supporter already handled playback from the downloaded file
        if (supporter.tryPlayDownloaded(activity, request)) {
            return
        }
        // Ordinal 0 gives the 1000 MP4 label and 2 gives the MP3 label; any other ordinal, or null
        // from an unparseable quality, gives the 500 MP4 label.
        val qualityText = when (DownloadQuality.parse(request.quality)?.ordinal) {
            0 -> activity.getString(R.string.download_quality_mp4_1000)
            2 -> activity.getString(R.string.download_quality_mp3)
            else -> activity.getString(R.string.download_quality_mp4_500)
        }
        val result = appui.showDialogWithDefaults(
            activity,
            "최근 학습한 영상이\n다운로드 함에 없습니다.\n[" + qualityText + "] 스트리밍으로\n재생 하시겠습니까?",
            null,
            null
        )
        // Only an explicit cancel stops; any other dialog result continues to streaming.
        if (result == appui.DialogResult.CANCEL) {
            return
        }
    }
    val title = request.title
    // A missing subjectApplyId is sent as an empty string, while the other fields pass through
    // unchanged.
    val subjectApplyId = request.subjectApplyId ?: ""
    val subjectId = request.subjectId
    val lessonId = request.lessonId
    val quality = request.quality
    val continuePlay = request.continueYn
    val launcher = activity.playerLauncher
    val intent = Intent(activity, PlayerActivity::class.java)
    intent.putExtra("extraPlayType", PlayerType.TYPE_SUBJECT)
    intent.putExtra("extraSubjectTitle", title)
    intent.putExtra("extraSubjectApplyId", subjectApplyId)
    intent.putExtra("extraSubjectId", subjectId)
    intent.putExtra("extraLessonId", lessonId)
    intent.putExtra("extraQuality", quality)
    intent.putExtra("extraContinuePlay", continuePlay)
    // When playerLauncher is null, the intent is started directly with startActivity instead.
    if (launcher != null) {
        launcher.launch(intent)
    } else {
        activity.startActivity(intent)
    }
}
