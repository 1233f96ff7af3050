/*
 * Runs playback in a MediaSessionService that owns one ExoPlayer and one MediaSession and relays
 * notification actions to the connected controller. onCreate builds the session around the lazily
 * created player and sets up NotiHelper. mediaSession and notiHelper are lateinit, so onGetSession
 * and cancelNotification must not run before onCreate. onStartCommand turns "mediaAction" extras
 * into player calls or custom SessionCommands, which go to the stored controllerInfo. Two
 * PlaybackTask runnables are timed on a main-thread handler: one at the end of the current track,
 * the other only while updateTask is set. onTaskRemoved and onDestroy stop playback, release the
 * player and session, and remove the notification.
 */
package kr.co.selrifen.ui.player.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.service.notification.StatusBarNotification
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import app.firebase.MediaNotificationTask
import app.firebase.PlaybackTask
import app.firebase.ServiceBinder
import common.SharedViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import a4.LoaderState
import kr.co.selrifen.ui.player.PlayerActivity
import app.player.actions.PlayerEventListener
import media.MediaInfo
import mediaservice.MediaSessionCallback
import org.koin.android.ext.android.getKoin
import notification.NotiHelper

class MediaService : MediaSessionService() {

    private val weakSharedViewModel = WeakReference(getKoin().get<SharedViewModel>())
    /**
     * SupervisorJob keeps one failed child from cancelling the others. onDestroy cancels the whole
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    lateinit var notiHelper: NotiHelper
    /**
     * The player is created on first access, which is the session build in onCreate on the main
     * thread. It therefore has to be used from the main thread, which is why prepareCurrentItem
     * switches to Dispatchers.Main. The true flag lets the player handle audio focus, and it
     * pauses when audio becomes noisy.
     */
    val player: ExoPlayer by lazy { ExoPlayer.Builder(this).setAudioAttributes(AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).setUsage(C.USAGE_MEDIA).build(), true).setHandleAudioBecomingNoisy(true).build() }
    lateinit var mediaSession: MediaSession
        private set
    /**
     * While this is null, sendCommandToController drops every command without sending it.
     */
    var controllerInfo: MediaSession.ControllerInfo? = null
    /**
     * Only cancelNotification sets this back to false, and only after stopForeground succeeds.
     */
    @JvmField var isForeground = false
    /**
     * The "mediaActionBackground" action clears this. launchPlaybackJob sets it back to true once
     * it has removed the notification for a paused player.
     */
    var backgroundPlayEnabled = true // 기본 백그라운드 재생 활성화

    private val localBinder = ServiceBinder(this)

    var currentMedia: MediaInfo? = null
    var playlist: ArrayList<MediaInfo>? = null
    var lastSubtitle: String? = null

    /* 제어 핸들러 */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * postProgressUpdate schedules syncRunnable only while this is non-null.
     */
    var updateTask: LoaderState? = null

    /**
     * Holding the runnables as fields lets removeCallbacks cancel a pending post before a new one
     * is made.
     */
    private val syncRunnable = PlaybackTask(this, 0)
    private val progressRunnable = PlaybackTask(this, 1)

    var playbackSpeed = 1.0f
    /**
     * -1 means unknown. isPositionReady requires both values to be at least 0.
     */
    var trackStartMs: Long = -1L
    var trackDurationMs: Long = -1L

    private val mediaSessionCallback = MediaSessionCallback(0, this)

    private val playerListener = PlayerEventListener(1, this)

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession {
        ("/// onGetSession: ${mediaSession.token}").showLog()
        return mediaSession
    }

    fun isPositionReady(): Boolean {
        return trackStartMs >= 0 && trackDurationMs >= 0
    }

    /**
     * Only acts while the position is ready and the player is playing; otherwise the pending post
     * is just removed. Example: duration 60000, position 30000, speed 2 gives (1/2)·30000 = 15000
     * ms. A delay of 0 or more overrides that value. A negative remainder, where the position is
     * past the duration, becomes 0 and posts at once, and a speed of 0 is treated as 1.
     */
    fun scheduleSeekUpdate(delay: Long = -1) {
        mainHandler.removeCallbacks(progressRunnable)

        if (isPositionReady() && player.isPlaying) {
            // 재생 속도를 반영한 남은 재생 시간
            val speed = player.playbackParameters.speed.takeIf { it != 0f } ?: 1f
            val timeLeft = 1 / speed * (trackDurationMs - player.currentPosition)
            val delayTime = delay.takeIf { it >= 0 } ?: timeLeft.toLong().takeIf { it >= 0 } ?: 0L
            if (delayTime == 0L) mainHandler.post(progressRunnable)
            else mainHandler.postDelayed(progressRunnable, delayTime)
        }
    }

    fun sendCustomCommand(session: MediaService, command: SessionCommand) = session.sendCommandToController(command, Bundle.EMPTY)

    /**
     * stopForeground is called only when isForeground is true. If it throws, the exception is
     * logged and isForeground stays true.
     */
    fun cancelNotification() {
        if (isForeground) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                } else {
                    stopForeground(true)
                }
                isForeground = false
            } catch (e: IllegalStateException) {
                e.message?.showLog()
            } catch (e: Exception) {
                e.message?.showLog()
            }
        }
        // This notification id is cancelled even when the service was not in the foreground.
        notiHelper.notificationManager.cancel(45847)

        // Logs each active notification's id, tag and package.
        getSystemService(Context.NOTIFICATION_SERVICE).run {
            this as NotificationManager
            for (sbn: StatusBarNotification in activeNotifications) {
                "${sbn.id} ${sbn.tag} ${sbn.packageName}".showLog()
            }
        }
    }

    /**
     * Loads at most one item: the playlist entry whose mediaUrl matches currentMedia. If there is
     * no match, index 0 is used. If the playlist is null or empty, the player gets an empty list,
     * and a seekToMs of 0 or less skips seeking.
     */
    suspend fun prepareCurrentItem(seekToMs: Long) {
        var index: Int? = playlist?.indexOfFirst { it.mediaUrl == currentMedia?.mediaUrl }

        // A result of -1 (not found) is turned into null and then 0; an index of 3 stays 3.
        index = if (index?.takeIf { it < 0 } != null) null else index
        index = index ?: 0

        val mediaItems = ArrayList<MediaItem>().apply {
            playlist?.getOrNull(index)?.run {
                add(
                    MediaItem.Builder()
                        .setUri(mediaUrl)
                        .setMediaMetadata(
                            MediaMetadata.Builder().apply {
                                setTitle(mediaTitle)
                                setSubtitle(subjectTitle)
                            }.build()
                        )
                        .build()
                )
            }
        }

        withContext(Dispatchers.Main) {
            player.setMediaItems(mediaItems)
            if (seekToMs > 0) {
                player.seekTo(seekToMs)
            }
            player.prepare()
        }
    }

    fun sendCommandToController(command: SessionCommand, args: Bundle) {
        controllerInfo?.let {
            mediaSession.sendCustomCommand(it, command, args)
        }
    }

    fun sendSubtitleUpdate(subtitle: String?) {
        ("subtitle : " + (subtitle ?: "empty")).showLog()
        // A null subtitle is still sent, as a null "extraCaptionUpdate" value.
        SessionCommand("eventCaptionUpdate", Bundle()).let {
            Bundle().run {
                putString("extraCaptionUpdate", subtitle)
                "sending to controller: ${controllerInfo?.hashCode()} subtitle: $subtitle".showLog()
                sendCommandToController(it, this)
            }
        }
    }

    /**
     * Intents with "activity_binding" set get the local ServiceBinder. A null intent or any other
     * intent gets the MediaSessionService binder.
     */
    override fun onBind(intent: Intent?): IBinder? {
        intent ?: return super.onBind(intent)

        // 바인딩 요청인지 확인
        return (if (intent.getBooleanExtra("activity_binding", false)) {
            // Activity 바인딩
            localBinder
        } else {
            // MediaSession 바인딩
            super.onBind(intent)
        }) ?: super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()

        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. Tapping the
        // session opens PlayerActivity.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, PlayerActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        mediaSession = MediaSession.Builder(this, player)
            .setSessionActivity(pendingIntent)
            .setCallback(mediaSessionCallback)
            .build()

        ("/// mediaSession connected: ${mediaSession.token}").showLog()

        notiHelper = NotiHelper(this)

        player.addListener(playerListener)
    }

    /**
     * When the app's task is removed, playback is cleared and stopped, the notification is removed
     * and the service stops itself.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        player.clearMediaItems()
        player.stop()
        cancelNotification()
        stopSelf()
    }

    /**
     * Pending PlaybackTask posts are removed first so none runs after the player is released. The
     * session is released before the player, and any failure there is ignored.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        scope.cancel()
        mediaSession.run {
            try {
                release()
            } catch (e: Exception) {
            }
        }
        player.release()
        cancelNotification()
        super.onDestroy()
    }

    /**
     * A missing extra becomes "NONE", which matches no branch. START_STICKY lets the system
     * restart the service, and a restart with a null intent also ends up as "NONE".
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.getStringExtra("mediaAction") ?: "NONE"

        "action : $action".showLog()

        when (action) {
            "mediaActionSkipToPrevious" -> {
                sendCustomCommand(this, SessionCommand("eventPlayPrev", Bundle.EMPTY))
            }

            "mediaActionPlay" -> {
                player.prepare()
                player.play()
                launchPlaybackJob()

                Bundle().run {
                    putBoolean("extraPlayerBackgroundPlay", true)
                    sendCommandToController(SessionCommand("eventPlayPause", Bundle.EMPTY), this)
                }
            }

            "mediaActionPause" -> {
                player.pause()
                launchPlaybackJob()
            }

            "mediaActionSkipToNext" -> {
                sendCustomCommand(this, SessionCommand("eventPlayNext", Bundle.EMPTY))
            }

            "mediaActionBackground" -> {
                // If the player is not playing, the job removes the notification and sets the flag
                // back to true. If it is playing, the flag stays false and only the progress timer
                // is rescheduled.
                backgroundPlayEnabled = false
                launchPlaybackJob()
            }
        }
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    /**
     * Example through scheduleProgressUpdate: flag 1 means buffering with a 100 ms delay, so it
     * always posts. Flag 3 means not buffering with 100 ms, so it skips while the player is paused
     * and not READY. Flag 2 means not buffering with 0 delay, so it posts at once.
     */
    fun postProgressUpdate(isBuffering: Boolean, delayTime: Long = 0) {
        mainHandler.removeCallbacks(syncRunnable)

        if (updateTask != null) {
            if (!isBuffering && delayTime != 0L && !player.isPlaying && player.playbackState != Player.STATE_READY) return

            mainHandler.postDelayed(syncRunnable, delayTime)
        }
    }

    private fun launchPlaybackJob(): Job {
        return scope.launch(Dispatchers.Main) {
            if (!player.isPlaying && !backgroundPlayEnabled) {
                cancelNotification()
                backgroundPlayEnabled = true
            } else {
                scheduleSeekUpdate()
            }
        }
    }

    /** Whether the now-playing notification is wanted: from the start (the service is not stopping), and as the controller's actionNotificationShow sets it. */
    var isStarted = true

    /** Posts (or, when not wanted, removes) the now-playing notification on the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun updateNotification(): Job = scope.launch(block = MediaNotificationTask(this, null) as suspend CoroutineScope.() -> Unit)

    companion object {
        const val MSG_PLAYBACK_TASK = 0

        // flag 에 2 가 없으면 isBuffering, 1 이 있으면 100ms 지연
        @JvmStatic
        fun scheduleProgressUpdate(service: MediaService, flag: Int) = service.postProgressUpdate(
            isBuffering = (flag and 2) == 0,
            delayTime = if ((flag and 1) != 0) 100L else 0L
        )
    }
}
