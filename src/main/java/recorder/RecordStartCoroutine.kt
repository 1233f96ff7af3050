/*
 * Starts a microphone recording from RecordActivity once permissions are granted. After any
 * previous recorder is stopped and released, a new MediaRecorder writes AAC in MPEG-4 to the
 * activity's output file, with a 600000 ms (ten-minute) cap reported to RecorderInfoListener; the
 * start time and recording state are then stored on the activity and a handler message is
 * scheduled.
 */
package recorder

import android.media.MediaRecorder
import app.bridge2.CameraPermissions
import controller.RecordController
import kr.co.selrifen.ui.recorder.RecordActivity

internal suspend fun RecordActivity.startRecordingCoroutine() {
    // Recording starts only when no requested permission was denied
    if (awaitPermissions(CameraPermissions.recordPermissions,
            "Lumora \uace0\uad50\uac15\uc758\ub97c \uc774\uc6a9\ud558\ub824\uba74 [\ub9c8\uc774\ud06c]\uc811\uadfc \uad8c\ud55c\uc774 \ud544\uc694\ud569\ub2c8\ub2e4.",
            "\uc811\uadfc \uad8c\ud55c\uc774 \uc5c6\uc5b4 \ud574\ub2f9 \uae30\ub2a5\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n\uad8c\ud55c\uc744 \ud5c8\uc6a9\ud558\ub824\uba74 \uc124\uc815\uc744 \ub20c\ub7ec\uc8fc\uc138\uc694.\n\ud544\uc694\uad8c\ud55c : [\ub9c8\uc774\ud06c]").isNotEmpty()) return
    val controller: RecordController = this.controller
    // The recorder is driven through the activity held by the controller
    val activity = controller.activity as RecordActivity
    activity.setKeepScreenOn(true)
    activity.recorder?.run {
        stop()
        release()
    }
    // Setter order follows MediaRecorder's state rules: source before format, format before
    // encoder and output file, and prepare before start; out of order, these calls throw
    // IllegalStateException.
    activity.recorder = MediaRecorder().apply {
        setAudioSource(MediaRecorder.AudioSource.MIC)
        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        setOutputFile(activity.getOutputFile().absolutePath)
        setAudioSamplingRate(44100)
        setMaxDuration(600000)
        setOnInfoListener(RecorderInfoListener(controller))
        prepare()
        start()
    }
    activity.recordStartTime = System.currentTimeMillis()
    activity.updateState(RecordState.STATE_RECORDING, 0, 600000)
    activity.handler.sendEmptyMessageDelayed(2, 100L)
}
