/*
 * Runs a dimmed, transparent overlay that records a voice clip into a cache file, plays it back,
 * and hands it to an upload screen. The click listeners and the handler's RecordProgressCallback
 * all receive this activity, and the recorder, player, recordStartTime and handler are exposed as
 * plain fields for them. updateState sets which buttons, progress ring and time label show for
 * each RecordState. Leaving the screen pauses playback and stops recording in onPause, and
 * doDestroy releases the player and the back-press handler. A page call named voiceUpload reaches
 * uploadVoice through the hybrid interface.
 */
package kr.co.selrifen.ui.recorder

import app.player.actions.BackPressHandler
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.alrelix.android.ebs.R
import androidx.activity.result.contract.ActivityResultContracts
import databinding.RecordBinding
import app.main.flow.ConfirmDialogClickListener
import controller.RecordController
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.hybridbase.HybridFunctionFactory
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.hybridfunction.VoiceUploadFunction
import recorder.DialogDismissListener
import recorder.RecordClickListener
import recorder.RecordProgressCallback
import recorder.RecordState
import results.CameraResultHandler
import java.io.File
import java.util.concurrent.TimeUnit

class RecordActivity : BaseWebActivity() {
    companion object {
        const val INITIAL_STATE = 0

        /**
         * Splits a millisecond count into whole hours, minutes and seconds and drops leftover
         * milliseconds. The hour part appears only when nonzero, so 95,000 ms gives "01:35" and
         * 3,725,000 ms gives "1:02:05".
         */
        private fun formatDuration(durationMillis: Long): String {
            // Calculate hours, minutes, and seconds
            val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
            // Subtracting the whole hours, and then the whole minutes, keeps minutes and seconds
            // each in 0 to 59.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) - TimeUnit.HOURS.toMinutes(hours)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes)

            // Format hours, minutes, and seconds
            val hoursString = if(hours > 0) { hours.toString() + ":" } else ""
            val minutesString = minutes.toString().padStart(2, '0')
            val secondsString = seconds.toString().padStart(2, '0')

            return "$hoursString$minutesString:$secondsString"
        }

        /**
         * Asks only when a recording file exists. setCancelable(false) blocks back and outside
         * touches, so the user must pick OK or Cancel. With no file, the activity finishes at
         * once.
         */
        @JvmStatic
        fun confirmExit(activity: RecordActivity) {
            if (activity.getOutputFile().exists()) {
                AlertDialog.Builder(activity)
                    .setMessage("녹음된 파일이 삭제되고\n녹음기가 닫힙니다.")
                    .setPositiveButton(android.R.string.ok, ConfirmDialogClickListener(activity, 2))
                    .setNegativeButton(android.R.string.cancel, DialogDismissListener(0))
                    .setCancelable(false)
                    .show()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * On first access, any file left at this fixed name is deleted, so the first getOutputFile
     * caller never sees an earlier session's recording.
     */
    private val outputFileLazy = lazy { File(cacheDir, "sample_recode.m4a").also { if (it.exists()) it.delete() } }

    /**
     * Registered as a field initializer, so it runs during construction, before the activity
     * starts, as the Activity Result API requires.
     */
    @JvmField
    val recordPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultHandler(19, this))

    @JvmField var recorder: MediaRecorder? = null
    @JvmField var player: MediaPlayer? = null
    /**
     * Wall-clock start in milliseconds; stopRecording subtracts it from the current time to get
     * the recording length.
     */
    @JvmField var recordStartTime: Long = 0L
    /**
     * Whole seconds of the last stopped recording; uploadVoice sends it as the play time.
     */
    @JvmField var recordedSeconds = 0

    @JvmField
    val controller = RecordController(this)

    lateinit var binding: RecordBinding

    /**
     * Messages run RecordProgressCallback on the main thread. startProgressUpdates posts code 1
     * after 100 ms, pausePlayback cancels code 1, and stopRecording cancels code 2.
     */
    @JvmField
    val handler = Handler(
        Looper.getMainLooper(),
        RecordProgressCallback(this)
    )

    /**
     * A transparent status bar and window background let the dimmed screen behind the overlay show
     * through.
     */
    override fun beforeCreate(savedInstanceState: Bundle?) {
        super.beforeCreate(savedInstanceState)

        window.statusBarColor = Color.TRANSPARENT
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)
        val v = layoutInflater.inflate(R.layout.activity_recorder, null, false)
        binding = RecordBinding.bind(v)

        setContentView(v)

        // 배경 어둡게 처리
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes.dimAmount = 0.8f

        // Deletes any file already at the output path. deleteOnExit also asks the VM to remove the
        // file when it shuts down normally.
        getOutputFile().delete()
        getOutputFile().deleteOnExit()

        binding.recordView.visibility = View.VISIBLE
        // All six buttons share RecordClickListener, each with its own index from 0 to 5.
        binding.close.setOnClickListener(RecordClickListener(this, 0))
        binding.recordStart.setOnClickListener(RecordClickListener(this, 1))
        binding.recordStop.setOnClickListener(RecordClickListener(this, 2))
        binding.recordPlay.setOnClickListener(RecordClickListener(this, 3))
        binding.recordPause.setOnClickListener(RecordClickListener(this, 4))
        binding.recordUpload.setOnClickListener(RecordClickListener(this, 5))

        binding.progressBar.apply {
            setRounded(true)
            // Converts a 4 dp stroke to pixels for the current screen density.
            setProgressWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics))
            setProgressBackgroundColor(Color.TRANSPARENT)
            setProgressColor(Color.WHITE)
            setProgress(100f)
        }
        // The READY branch never reads current or total, so the zeros are not used.
        updateState(RecordState.STATE_READY, 0, 0)

        // Kept in disposable so doDestroy can release it. If callbackRegistry is null, the handler
        // is stored but never registered.
        val backPressHandler = BackPressHandler(this, 1)
        callbackRegistry?.register(backPressHandler)
        disposable = backPressHandler
    }

    fun setKeepScreenOn(keepOn: Boolean) {
        if (keepOn)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun finish() {
        // 닫혀도 애니메이션 없음
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 0)
    }

    fun getOutputFile(): File {
        return outputFileLazy.value as File
    }

    /**
     * With no player, both values are 0. Otherwise the current position is used, which onPause
     * relies on when it pauses mid-playback.
     */
    fun pausePlayback() {
        setKeepScreenOn(false)

        handler.removeMessages(1)
        val duration = player?.duration ?: 0
        val position = player?.currentPosition ?: duration
        player?.pause()

        updateState(RecordState.STATE_RECORD_DONE, position, duration)
    }

    /**
     * Shows the player's current position now, then leaves later updates to message 1, which
     * arrives after 100 ms.
     */
    fun startProgressUpdates() {
        updateState(RecordState.STATE_PLAYING, player?.currentPosition ?: 0, player?.duration ?: 0)
        handler.sendEmptyMessageDelayed(1, 100)
    }

    /**
     * In every state except READY, the ring shows current as a percent of total and the label
     * shows current formatted, so 30,000 of 120,000 ms fills 25 percent and reads "00:30".
     */
    fun updateState(state: RecordState, current: Int, total: Int) {
        when (state) {
            RecordState.STATE_READY -> {
                // 녹음 대기
                binding.recordStart.visibility = View.VISIBLE
                binding.recordStop.visibility = View.GONE
                binding.recordPlay.visibility = View.GONE
                binding.recordPause.visibility = View.GONE
                binding.recordUpload.visibility = View.GONE
            }
            RecordState.STATE_RECORDING -> {
                // 녹음시작 도중인 UX
                binding.recordStart.visibility = View.GONE
                binding.recordStop.visibility = View.VISIBLE
                binding.recordPlay.visibility = View.GONE
                binding.recordPause.visibility = View.GONE
                binding.recordUpload.visibility = View.GONE
                binding.progressBar.setProgress(current * 100f / total)
                binding.progress.text = formatDuration(current.toLong())
            }
            RecordState.STATE_RECORD_DONE -> {
                // 다시 플레이 가능
                binding.recordStart.visibility = View.GONE
                binding.recordStop.visibility = View.GONE
                binding.recordPlay.visibility = View.VISIBLE
                binding.recordPause.visibility = View.GONE
                binding.recordUpload.visibility = View.VISIBLE
                binding.progressBar.setProgress(current * 100f / total)
                binding.progress.text = formatDuration(current.toLong())
            }
            RecordState.STATE_PLAYING -> {
                // 일시 정지 가능
                binding.recordStart.visibility = View.GONE
                binding.recordStop.visibility = View.GONE
                binding.recordPlay.visibility = View.GONE
                binding.recordPause.visibility = View.VISIBLE
                binding.recordUpload.visibility = View.GONE
                binding.progressBar.setProgress(current * 100f / total)
                binding.progress.text = formatDuration(current.toLong())
            }
        }
        // These three views depend only on whether the state is READY, whichever branch ran above.
        binding.recordReadyBackground.visibility = if (state == RecordState.STATE_READY) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (state != RecordState.STATE_READY) View.VISIBLE else View.GONE
        binding.progress.visibility = if (state != RecordState.STATE_READY) View.VISIBLE else View.GONE
    }

    /**
     * Pausing instead of stopping the player keeps it available, so doDestroy can still release it
     * later.
     */
    override fun onPause() {
        super.onPause()
        if (player != null) {
            pausePlayback()
        }
        if (recorder != null) {
            stopRecording()
        }
    }

    fun stopRecording() {
        setKeepScreenOn(false)

        // Measured against wall-clock time rather than read from the recorder, so it is known even
        // if stop() throws.
        val duration = System.currentTimeMillis() - recordStartTime // Calculate duration
        handler.removeMessages(2)
        try {
            recorder?.apply {
                // The finally block releases the recorder and clears the field even when stop()
                // fails; the outer catch then only logs.
                try {
                    stop()
                } finally {
                    release()
                    recorder = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Integer division drops the remainder, so 95,400 ms becomes 95 seconds.
        recordedSeconds = duration.toInt() / 1000
        // Passing the duration as both current and total fills the ring completely and shows the
        // final length.
        updateState(RecordState.STATE_RECORD_DONE, duration.toInt(), duration.toInt())
    }

    /**
     * The player is stopped and released, and the back-press handler freed, before the base
     * teardown runs.
     */
    override fun doDestroy() {
        player?.apply {
            stop()
            release()
        }
        disposable?.release()
        disposable = null
        super.doDestroy()

    }

    var disposable: BackPressHandler? = null

    /** voiceUpload from the page: the overlay closes, then the upload screen opens with the recording. */
    private fun uploadVoice(request: VoiceUploadFunction.Request) {
        closeAllPopups(true)
        val intent = Intent(this, RecordFileUploadActivity::class.java)
        intent.putExtra("extraSubjectId", request.subjectId)
        intent.putExtra("extraSubjectName", request.subjectTitle)
        intent.putExtra("extraTitle", request.title)
        intent.putExtra("extraOpenYn", request.openYn)
        intent.putExtra("extraFilePath", getOutputFile().absolutePath)
        // Play time travels as text, so 95 recorded seconds becomes the extra "95".
        intent.putExtra("extraPlayTime", recordedSeconds.toString())
        recordPermissionLauncher.launch(intent)
    }

    /**
     * The voiceUpload factory is registered before the base class registers its own functions. The
     * consumer casts each request and passes it to uploadVoice.
     */
    override fun registerHybridFunctions(ebshi: EBSiHybridInterface) {
        ebshi.registerHybridFunctionFactory(
            HybridFunctionFactory.defaultFactory(
                "voiceUpload",
                VoiceUploadFunction::class.java,
                VoiceUploadFunction.Request::class.java,
                { setBiConsumer { _, request -> uploadVoice(request as VoiceUploadFunction.Request) } }
            ))
        super.registerHybridFunctions(ebshi)
    }
}
