/*
 * Drives a full-screen media player screen. It binds to MediaService in onStart and talks to the
 * service's player through a MediaController session, sending custom commands for play info,
 * speed, repeat range and the notification. Playing a list entry always goes through playItem,
 * which records the outgoing item's position and sends the list and start position to the session.
 * The lifecycle callbacks share unboundOnStop, so resources freed in onStop are not freed again in
 * onDestroy. Gesture methods share seekTarget, brightnessStart and the popup fields until
 * onGestureEnd resets them, and every timed task is posted to one Handler.
 */
package app.player.actions

import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import android.view.WindowInsetsController
import androidx.media3.session.MediaController
import app.gesture.PlayerGestureDetector
import app.gesture.ScaleDetector
import app.gesture.ScrollDirection
import app.gesture.SimpleScaleListener
import app.gesture.TouchListener
import androidx.media3.session.SessionCommand
import app.player.popup.RepeatState
import appui.resetFontScale
import com.alrelix.android.ebs.R
import appui.ViewHelper
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Objects
import kr.co.selrifen.ui.player.PlayerActivity
import kr.co.selrifen.ui.player.service.MediaService
import kr.co.selrifen.ui.player.view.PlayerControlView
import media.MediaInfo
import androidx.core.content.ContextCompat
import tasks.MainThreadAction
import util.MediaUrlChecker

/**
 * Holds the screen's views and launch options; playSpeed is resent to the session on each playItem
 * while restoreSpeed is true, and setSpeed overwrites it.
 */
class PlayerController(
    @JvmField val activity: PlayerActivity,
    val playType: PlayerType,
    @JvmField val playerView: PlayerView,
    @JvmField val controlView: PlayerControlView,
    val controlsContainer: ViewGroup,
    @JvmField val titleText: TextView,
    val overlayButton: View,
    @JvmField val infoView: ImageView,
    val bottomBar: View,
    @JvmField val callbacks: PlayerNavigator?,
    val keepInBackground: Boolean,
    @JvmField var restoreSpeed: Boolean,
    var playSpeed: Float,
) : DefaultLifecycleObserver {
    /**
     * Non-null while bound; releaseResources unbinds and nulls it, and onStart binds only when it
     * is null.
     */
    @JvmField var serviceConnection: MediaServiceConnection? = null
    @JvmField var currentItem: MediaInfo? = null
    @JvmField var session: MediaController? = null
    @JvmField var player: ExoPlayer? = null
    var gestureActive = false
    var brightnessPopup: PopupWindow? = null
    var overlayPopup: PopupWindow? = null
    @JvmField var seekPopup: PopupWindow? = null
    @JvmField var locked = false
    @JvmField var verticalGesturesDisabled = false
    @JvmField var gesturesDisabled = false
    @JvmField var wasPlaying = false
    @JvmField var seekInProgress = false
    /**
     * True when onStop already ran releaseResources; onDestroy reads it to skip a second release.
     */
    var unboundOnStop = false
    @JvmField var listMode = 1
    @JvmField val playList: ArrayList<MediaInfo> = ArrayList()
    /**
     * Built on the first getHandler call; all hide and dismiss tasks here are posted to this one
     * Handler, so onDestroy clears them with a single call.
     */
    val lazyHandler = lazy(ServiceProvider(3))
    /**
     * -1 means the brightness starting point of the current drag is not captured yet; onGestureEnd
     * resets it.
     */
    var brightnessStart = -1f
    /**
     * Music stream volume as a fraction of its maximum, refreshed in onResume and onPause.
     */
    @JvmField var systemVolume = -1f
    /**
     * -1 means no seek is pending; onGestureEnd seeks only for values of zero or more.
     */
    var seekTarget = -1L
    /**
     * Speed shown in the control bar, already clamped and rounded by adjustSpeed.
     */
    @JvmField var speedValue = 1f

    init {
        // Registering makes the lifecycle overrides below run with the activity's own lifecycle
        // events.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Posted by scheduleHide, either at once or after 10 seconds.
     */
    val hideControlsTask = lazy(ControlViewAction(this, 1))
    @JvmField val seekListener = PlaybackEventListener(this)
    val tickTask = PlayerEventListener(0, this)
    /**
     * Posted by scheduleAutoHide 3000 ms after controls, the info view or a new item are shown.
     */
    @JvmField val autoHideTask = lazy(ControlViewAction(this, 2))
    val playbackListener = PlayerTask(this, 1)
    val touchListener = PlayerTask(this, 2)
    /**
     * Posted by onGestureEnd 200 ms after a gesture while overlayPopup is open.
     */
    val popupDismissTask = PlayerTask(this, 3)

    /**
     * Replaces the list and current item, then starts playback only when the player is idle (1),
     * ended (4), or ready (3) but not set to play. A null, buffering or actively playing player
     * only receives the new list.
     */
    fun setPlayList(list: List<MediaInfo>, current: MediaInfo?) {
        playList.clear()
        playList.addAll(list)
        currentItem = current
        val state = player?.playbackState
        if (state != 1 && state != 4) {
            if (state != 3) return
            val readyPlayer = player
            if (readyPlayer == null || readyPlayer.playWhenReady) return
        }
        // An empty list starts nothing; otherwise the given current item, or the first entry when
        // it is null, plays from its saved position.
        if (playList.isNotEmpty()) playItem(currentItem ?: playList.first(), true)
    }

    /**
     * With enable false it clears any loop and returns REPEAT_OFF. With enable true each call
     * advances the A-B loop by the time bar's current mode: ordinal 1 sets the start, ordinal 4
     * sets the end, any other clears both. The mode read back from the time bar is returned.
     */
    fun cycleRepeatMode(enable: Boolean): RepeatState {
        val view = controlView
        val controlPlayer = view.player
        // A player that is neither ready (3) nor buffering (2) and not set to play refuses any
        // change; a null player skips this check.
        if (controlPlayer != null && controlPlayer.playbackState != 3 && controlPlayer.playbackState != 2 && !controlPlayer.playWhenReady) {
            return RepeatState.PLAYER_NOT_READY
        }
        val state = view.bindingView.timeBar.repeatMode
        val repeatOff = RepeatState.REPEAT_OFF
        val activity = this.activity
        if (!enable) {
            if (view.bindingView.timeBar.repeatMode != repeatOff) {
                val timeBar = view.bindingView.timeBar
                timeBar.repeatStartPosition = -1L
                timeBar.repeatEndPosition = -1L
                timeBar.repeatMode
                // -1 for both ends tells the service there is no repeat range.
                session?.let { sendRepeatRange(it, activity, -1L, -1L, ServiceProvider(2)) }
            }
            return repeatOff
        }
        val position = view.player?.currentPosition ?: 0L
        val nextMode = when (state.ordinal) {
            1 -> {
                val timeBar = view.bindingView.timeBar
                timeBar.repeatStartPosition = position
                timeBar.invalidate()
                timeBar.repeatMode
            }
            4 -> {
                // An end closer than one second to the start is refused and left unset; e.g. start
                // 30000 ms and position 30500 ms differ by 500 ms, giving
                // REPEAT_NEED_END_POSITION_1SEC.
                if (Math.abs(position - view.bindingView.timeBar.repeatStart) < 1000L) RepeatState.REPEAT_NEED_END_POSITION_1SEC
                else {
                    val timeBar = view.bindingView.timeBar
                    timeBar.repeatEndPosition = position
                    timeBar.repeatMode
                }
            }
            else -> {
                val timeBar = view.bindingView.timeBar
                timeBar.repeatStartPosition = -1L
                timeBar.repeatEndPosition = -1L
                timeBar.repeatMode
            }
        }
        // Only REPEAT_ON and REPEAT_OFF reach the service; other modes change only the time bar.
        if (nextMode == RepeatState.REPEAT_ON) {
            val start = view.bindingView.timeBar.repeatStart
            val end = view.bindingView.timeBar.repeatEnd
            session?.let { sendRepeatRange(it, activity, start, end, ServiceProvider(2)) }
        } else if (nextMode == repeatOff) {
            session?.let { sendRepeatRange(it, activity, -1L, -1L, ServiceProvider(2)) }
        }
        return nextMode
    }

    /**
     * Returns at once when the control view is already visible (0).
     */
    fun showControls() {
        val view = controlView
        if (view.visibility == 0) return
        val activity = this.activity
        // Each of the four corner areas gets a third of the window width, e.g. 2400 px gives 800
        // px each.
        val third = activity.window.decorView.width / 3
        with(view.bindingView.topLeftArea.layoutParams as LinearLayout.LayoutParams) {
            width = third
            view.bindingView.topLeftArea.layoutParams = this
        }
        with(view.bindingView.topRightArea.layoutParams as LinearLayout.LayoutParams) {
            width = third
            view.bindingView.topRightArea.layoutParams = this
        }
        with(view.bindingView.bottomLeftArea.layoutParams as LinearLayout.LayoutParams) {
            width = third
            view.bindingView.bottomLeftArea.layoutParams = this
        }
        with(view.bindingView.bottomRightArea.layoutParams as LinearLayout.LayoutParams) {
            width = third
            view.bindingView.bottomRightArea.layoutParams = this
        }
        val speedCallback = { speed: Float -> adjustSpeed(speed) }
        session?.let {
            // The session's reply goes to adjustSpeed on the main executor, so the speed label is
            // set on the UI thread.
            val future = it.sendCustomCommand(SessionCommand("actionGetPlaySpeed", Bundle.EMPTY), Bundle())
            future.addListener(MainThreadAction(future, speedCallback, 16), ContextCompat.getMainExecutor(activity))
        }
        // Locked mode toggles only the info view; the controls stay hidden.
        if (locked) {
            if (infoView.visibility == 0) {
                ViewHelper.hide(infoView, ServiceProvider(2))
            } else {
                ViewHelper.show(infoView)
                scheduleAutoHide(this)
            }
            return
        }
        // Refreshes all control state and moves focus to pause when shouldShowPauseButton is true,
        // otherwise to play.
        if (!view.isControllerVisible()) {
            view.visibility = 0
            view.updatePlayPauseButton()
            view.updateNavigation()
            view.updateRepeatModeButton()
            view.updateShuffleButton()
            view.updateTimeline()
            val showPause = view.shouldShowPauseButton()
            val playButton = view.playButton
            if (!showPause && playButton != null) {
                playButton.requestFocus()
            } else if (showPause) {
                view.pauseButton?.requestFocus()
            }
        }
        view.hideAfterTimeout()
        view.controlViewCount++
        ViewHelper.show(controlsContainer)
        ViewHelper.show(infoView)
        ViewHelper.show(bottomBar)
        view.alpha = 1f
        view.visibility = 0
        scheduleAutoHide(this)
    }

    fun stopPlayback() {
        player?.stop()
    }

    /**
     * Records play time for the current item, stops the player and unbinds; a second call finds
     * serviceConnection null and only stops again.
     */
    fun releaseResources() {
        savePosition(this, currentItem)
        player?.stop()
        serviceConnection?.let {
            activity.unbindService(it)
            serviceConnection = null
        }
    }

    fun adjustSpeed(speed: Float) {
        // Clamps to 0.6..2.0 and rounds to one decimal with rint: 1.26 becomes 13/10 = 1.3, 2.5
        // becomes 2.0, 0.4 becomes 0.6.
        speedValue = if (speed > 2.0f) 2.0f else if (speed < 0.6f) 0.6f else Math.rint((speed * 10f).toDouble()).toFloat() / 10f
        controlView.bindingView.speedText.text = speedValue.toString()
    }

    fun loadMetadataAsync() {
        // Set before launching, so it is already true while the coroutine runs.
        seekInProgress = true
        activity.lifecycleScope.launch { VolumePopupUpdater(this@PlayerController).run() }
    }

    /**
     * Asks the service to show its notification, detaches the player view and posts PlayerTask 0
     * after 500 ms when the view is in a window, then refreshes the stored volume.
     */
    override fun onResume(owner: LifecycleOwner) {
        session?.let {
            it.sendCustomCommand(
                SessionCommand("actionNotificationShow", Bundle.EMPTY),
                Bundle().apply { putBoolean("extraShowNotification", true) }
            )
        }
        if (playerView.isAttachedToWindow) {
            playerView.player = null
            playerView.postDelayed(PlayerTask(this, 0), 500L)
        }
        activity.volumeControlStream = 3
        val audioManager = activity.getSystemService("audio") as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // E.g. volume 6 of a maximum of 15 gives 0.4.
        systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max
    }

    fun bindListeners() {
        // Does nothing until the service's player is set; listeners and touch handling are
        // installed only here, so it must run after that.
        player?.let { player ->
            val wrapper = player
            wrapper.mediaMetadata
            // the controller follows the service's player (state, play clock, end of item)
            player.addListener(tickTask)
            val state = player.playbackState
            // An idle (1) or ended (4) player with a non-empty list is given the current item, or
            // the first entry when none is set.
            if (state == 1 || state == 4) {
                if (playList.isNotEmpty()) {
                    playItem(currentItem ?: playList.first(), true)
                }
            }

            val gestureDetector = PlayerGestureDetector(activity, this)
            val scaleDetector = ScaleDetector(activity, SimpleScaleListener())
            // Touches on the player view go to both the gesture and the pinch detectors.
            playerView.setOnTouchListener(TouchListener(gestureDetector, scaleDetector, 0))

            // Fast forward and rewind each jump 10 seconds.
            controlView.fastForwardIncrementMs = 10000
            controlView.rewindIncrementMs = 10000
            // One listener class serves five buttons, told apart by the index 0 to 4.
            controlView.bindingView.repeatButton.setOnClickListener(PlayerClickListener2(this, 0))
            controlView.bindingView.speedButton.setOnClickListener(PlayerClickListener2(this, 1))
            controlView.bindingView.nextButton.setOnClickListener(PlayerClickListener2(this, 2))
            controlView.bindingView.previousButton.setOnClickListener(PlayerClickListener2(this, 3))
            overlayButton.setOnClickListener(PlayerClickListener2(this, 4))
        }
    }

    /**
     * Same clearing as cycleRepeatMode(false) without a return value; nothing is sent when no loop
     * is set.
     */
    fun resetRepeat() {
        val view = controlView
        if (view.bindingView.timeBar.repeatMode != RepeatState.REPEAT_OFF) {
            val timeBar = view.bindingView.timeBar
            timeBar.repeatStartPosition = -1L
            timeBar.repeatEndPosition = -1L
            timeBar.repeatMode
            session?.let { sendRepeatRange(it, activity, -1L, -1L, ServiceProvider(2)) }
        }
    }

    fun scheduleHide(immediately: Boolean) {
        val handler = getHandler()
        // Removing first leaves at most one pending hide from this method; each call restarts the
        // 10 second wait or makes it immediate.
        handler.removeCallbacks(hideControlsTask.value as Runnable)
        getHandler().postDelayed(hideControlsTask.value as Runnable, if (immediately) 0L else 10000L)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    fun getCurrentPosition(): Long? = player?.currentPosition

    fun getHandler(): Handler = lazyHandler.value as Handler

    /**
     * Returns the entry after item, or null when item is last or the list is empty; indexOf takes
     * the first equal entry, and an item not in the list (index -1) yields the first entry. With
     * skipExtras, entries of type other than 0 are passed over recursively, e.g. types [0,1,2,0]
     * from index 0 give index 3.
     */
    fun findNextItem(item: MediaInfo?, skipExtras: Boolean): MediaInfo? {
        val n = playList.size
        val pos = playList.indexOf(item)
        if (pos >= n - 1) return null
        val candidate = playList[pos + 1]
        if (!skipExtras) return candidate
        var next: MediaInfo? = candidate
        while (next != null && next.type != 0) {
            next = findNextItem(next, skipExtras)
        }
        return next
    }

    /**
     * Like findNextItem backwards, but an item at index 0 or not in the list gives null.
     */
    fun findPreviousItem(item: MediaInfo?, skipExtras: Boolean): MediaInfo? {
        val pos = playList.indexOf(item)
        if (pos <= 0) return null
        var previous: MediaInfo? = playList[pos - 1]
        if (!skipExtras) return previous
        while (previous != null && previous.type != 0) {
            previous = findPreviousItem(previous, skipExtras)
        }
        return previous
    }

    /**
     * Fades out the container and control view when shown; keepInfoView true leaves the info view
     * up and posts the auto-hide task instead. The bottom bar is always hidden.
     */
    fun hideControls(keepInfoView: Boolean) {
        val view = controlView
        if (view.isControllerVisible()) {
            ViewHelper.hide(controlsContainer, ServiceProvider(2))
            ViewHelper.hide(view, ControlViewAction(this, 0))
        }
        if (keepInfoView) {
            scheduleAutoHide(this)
        } else {
            ViewHelper.hide(infoView, ServiceProvider(2))
        }
        ViewHelper.hide(bottomBar, ServiceProvider(2))
    }

    /**
     * True only with at least two entries and a following entry of type 1 or 2; a current item not
     * in the list checks the first entry.
     */
    fun hasNextEpisode(): Boolean {
        val n = playList.size
        if (n <= 1) return false
        val pos = playList.indexOf(currentItem)
        if (pos >= n - 1) return false
        val type = playList[pos + 1].type
        return type == 1 || type == 2
    }

    /**
     * Tears down in order: leaves fullscreen, releases unless onStop did, clears every posted
     * task, tells the service this controller leaves before releasing the session, then detaches
     * tickTask and both views from the player.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        currentItem = null
        wasPlaying = false
        setFullscreen(false)
        if (!unboundOnStop) {
            releaseResources()
        }
        getHandler().removeCallbacksAndMessages(null)
        session?.let { it.sendCustomCommand(SessionCommand("actionUnregisterController", Bundle.EMPTY), Bundle.EMPTY) }
        session?.release()
        session = null
        player?.removeListener(tickTask)
        playerView.player = null
        controlView.player = null
    }

    /**
     * Binds to MediaService with BIND_AUTO_CREATE (1) when not bound; the coroutine is launched on
     * every start.
     */
    override fun onStart(owner: LifecycleOwner) {
        val activity = this.activity
        if (serviceConnection == null) {
            val connection = MediaServiceConnection(0, this)
            val intent = Intent(activity, MediaService::class.java)
            intent.putExtra("activity_binding", true)
            activity.bindService(intent, connection, 1)
        }
        activity.lifecycleScope.launch { DelayedPlayerStop(this@PlayerController).run() }
    }

    /**
     * Saves play time, pauses unless background playback is allowed, and releases only when
     * nothing is set to play, so a player kept playing in the background stays bound until
     * onDestroy.
     */
    override fun onStop(owner: LifecycleOwner) {
        val item = currentItem
        savePosition(this, item, null, keepInBackground)
        if (!keepInBackground) {
            try {
                player?.pause()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var released = false
        if (player == null || !player!!.playWhenReady) {
            releaseResources()
            released = true
        }
        // Recorded so onDestroy skips releaseResources when it already ran here.
        unboundOnStop = released
    }

    /**
     * False with no player or while duration is unknown (C.TIME_UNSET); otherwise true once
     * position reaches duration.
     */
    fun isAtEnd(): Boolean {
        val exoPlayer = player ?: return false
        val pos = exoPlayer.currentPosition.toInt()
        val dur = exoPlayer.duration
        return dur != -9223372036854775807L && pos >= dur
    }

    /**
     * Ignored while locked, with gestures off or controls showing. Each call starts from the
     * player's current position, so distanceX is the total drag; a full view width adds 120000 ms,
     * e.g. 540 px on a 1080 px view adds 60000 ms. The target is capped at duration, and one
     * before zero becomes -1.
     */
    fun onSeekDrag(distanceX: Float) {
        if (locked || gesturesDisabled || controlView.isControllerVisible()) return
        gestureActive = true
        val exoPlayer = player ?: return
        seekTarget = exoPlayer.currentPosition
        val target = 120000f * distanceX / playerView.width + seekTarget.toFloat()
        seekTarget = if (target < 0.0f) -1L else if (exoPlayer.duration < target) exoPlayer.duration else target.toLong()
        // Created once per gesture and dismissed in onGestureEnd.
        if (seekPopup == null) {
            val popupView = activity.layoutInflater.inflate(R.layout.popup_seek, null)
            val popup = PopupWindow(popupView, -1, -1).apply {
                showAtLocation(popupView, 17, 0, 0)
            }
            seekPopup = popup
        }
        seekPopup?.contentView?.findViewById<TextView>(R.id.seek_value)?.text = ViewHelper.formatTime(true, seekTarget)
    }

    /**
     * Dismisses both popups, applies a pending seek once and resets the markers so the next drag
     * starts fresh.
     */
    fun onGestureEnd(direction: ScrollDirection) {
        gestureActive = false
        brightnessStart = -1f
        brightnessPopup?.let {
            it.dismiss()
            brightnessPopup = null
        }
        seekPopup?.let {
            it.dismiss()
            seekPopup = null
        }
        if (seekTarget >= 0) {
            player?.seekTo(seekTarget)
            seekTarget = -1L
        }
        // Removing first replaces an earlier pending dismissal instead of adding a second.
        if (overlayPopup != null) {
            getHandler().removeCallbacks(popupDismissTask)
            getHandler().postDelayed(popupDismissTask, 200L)
        }
    }

    /**
     * Settings.System.getInt throws when the brightness setting is missing, and that exception
     * reaches the caller.
     */
    @Throws(Settings.SettingNotFoundException::class)
    fun onBrightnessGesture(touchX: Float, touchY: Float, distanceY: Float) {
        // Ignored while locked, with vertical gestures off or controls showing.
        if (locked || verticalGesturesDisabled || controlView.isControllerVisible()) return
        val windowHeight = activity.window.decorView.height
        val windowWidth = activity.window.decorView.width
        // Touches within 30 dp of any window edge are ignored.
        val padding = TypedValue.applyDimension(1, 30f, activity.resources.displayMetrics).toInt()
        val edge = padding.toFloat()
        if (!(touchX >= edge && touchY >= edge && touchX <= windowWidth - padding && touchY <= windowHeight - padding)) return
        gestureActive = true
        // The right half changes volume in a coroutine; the left half changes window brightness.
        if (touchX > activity.window.decorView.width * 0.5f) {
            activity.lifecycleScope.launch {
                VolumePopupUpdate(this@PlayerController, distanceY, activity.window.decorView.height).run()
            }
        } else {
            val params = activity.window.attributes
            // Captured once per gesture on a 0..255 scale; a negative window value means none is
            // set, so the system setting is read.
            if (brightnessStart < 0.0f) {
                val current = params.screenBrightness * 255.0f
                brightnessStart = current
                if (current < 0.0f) {
                    brightnessStart = Settings.System.getInt(activity.contentResolver, "screen_brightness").toFloat()
                }
            }
            val decorHeight = activity.window.decorView.height
            // distanceY counts from the gesture start since brightnessStart stays fixed; two
            // thirds of the height spans 255, e.g. height 1800 gives 1200, and distanceY -600 adds
            // 127.5.
            val range = -distanceY / (decorHeight * 2 / 3) * 255.0f
            val target = brightnessStart + range
            // Clamped to 0..255, then stored as the 0..1 fraction the window attribute takes.
            val clamped = if (target < 0.0f) 0.0f else if (255.0f < target) 255.0f else target
            params.screenBrightness = clamped / 255.0f
            activity.window.attributes = params
            val percent = (clamped * 100 / 255.0f).toInt()
            if (brightnessPopup == null) {
                val popupView = activity.layoutInflater.inflate(R.layout.popup_brightness, null)
                brightnessPopup = PopupWindow(popupView, -1, -1).apply {
                    showAtLocation(popupView, 17, 0, 0)
                }
            }
            brightnessPopup?.contentView?.findViewById<View>(R.id.back_view_progress)?.let {
                // The bar takes the same percentage of the window height, e.g. 50% of 1800 is 900
                // px.
                it.layoutParams.height = decorHeight * percent / 100
            }
            brightnessPopup?.contentView?.findViewById<TextView>(R.id.brightness_value)?.text = "$percent%"
        }
    }

    fun pausePlayback() {
        session?.let {
            // Pauses only when the session lists command 1 as available and reports playing.
            if (it.availableCommands.contains(1) && it.isPlaying()) {
                player?.pause()
            }
        }
    }

    /**
     * Unless the player is idle, the outgoing item first takes the live position and duration and
     * its play time is recorded, which also clears the new item's timing counters.
     */
    fun playItem(item: MediaInfo, resumePosition: Boolean) {
        Objects.toString(item)
        if (player == null || player!!.playbackState != 1) {
            getCurrentPosition()?.let {
                currentItem?.position = it
            }
            val position = player?.duration
            if (position != null && position > 0) {
                currentItem?.duration = position
            } else {
                currentItem?.let { it.duration = it.duration }
            }
            savePosition(this, currentItem, item, false)
        }
        MediaUrlChecker.check(item.mediaUrl)
        // The navigator's activity is updated on the UI thread only while it is not finishing,
        // destroyed or released.
        callbacks?.let {
            val activity = it.activity
            if (!activity.isFinishing && !activity.isDestroyed && !activity.isReleased) {
                activity.runOnUiThread(MainThreadAction(activity, item, 7))
            }
        }
        // Play-time counting for the new item restarts from zero.
        item.startTime = -1L
        item.accumulatedPlayTime = 0L
        currentItem = item
        session?.let {
            // Only type 0 entries go to the service as its list.
            val items = playList.filter { entry -> entry.type == 0 }
            // Resumes only when asked and the item is unfinished: 60000 of 120000 resumes at
            // 60000, 120000 of 120000 restarts at 0, and a duration of 0 or less always resumes.
            val startAt = if (resumePosition && (item.duration <= 0 || item.position < item.duration)) item.position else 0L
            it.sendCustomCommand(
                SessionCommand("actionSetPlayInfo", Bundle.EMPTY),
                Bundle().apply {
                    putLong("playPosition", startAt)
                    putParcelable("extraPlayMediaInfo", item)
                    item.subtitleUrl?.let { subtitle -> putString("subtitleUrl", subtitle) }
                    putParcelableArrayList("extraPlayList", ArrayList(items))
                }
            )
        }
        // Reapplies the stored speed on each item change while restoreSpeed is set.
        if (restoreSpeed) {
            session?.let {
                it.sendCustomCommand(
                    SessionCommand("actionSetPlaySpeed", Bundle.EMPTY),
                    Bundle().apply { putFloat("playSpeed", playSpeed) }
                )
            }
        }
        scheduleAutoHide(this)
    }

    fun showToast(message: String) {
        val context = activity
        context.resetFontScale()
        val toast = Toast.makeText(context, message, 0)
        // Shown at the top edge, offset 44 dp down.
        toast.setGravity(48, 0, (44 * context.resources.displayMetrics.density).toInt())
        toast.show()
    }

    /**
     * Sends the speed, keeps it as playSpeed for later playItem calls and saves it as text under
     * keyPlayerSpeed when a navigator exists.
     */
    fun setSpeed(speed: Float) {
        session?.let {
            it.sendCustomCommand(
                SessionCommand("actionSetPlaySpeed", Bundle.EMPTY),
                Bundle().apply { putFloat("playSpeed", speed) }
            )
        }
        playSpeed = speed
        callbacks?.let {
            it.activity.preferenceStore()?.putString("keyPlayerSpeed", speed.toString())
        }
    }

    /**
     * Switches both the window flag and the system bars, through insetsController from API 30 and
     * systemUiVisibility below.
     */
    fun setFullscreen(fullscreen: Boolean) {
        val window = activity.window
        val params = window.attributes
        if (fullscreen) {
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        } else {
            params.flags = params.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        }

        if (Build.VERSION.SDK_INT >= 30) {
            val controller = window.insetsController
            if (fullscreen) {
                controller?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                controller?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            }
        } else if (fullscreen) {
            // Immersive sticky mode with hidden status and navigation bars
            activity.window.decorView.systemUiVisibility = 7686
        } else {
            activity.window.decorView.systemUiVisibility = 0
        }
        // Reassigning attributes is what applies the changed flags to the window.
        window.attributes = params
    }

    override fun onPause(owner: LifecycleOwner) {
        val activity = this.activity
        // Leaving without finishing with background play allowed tells the service to go to
        // background; API 26 and up need startForegroundService for that.
        if (!activity.isFinishing && keepInBackground) {
            val intent = Intent(activity, MediaService::class.java)
            intent.putExtra("mediaAction", "mediaActionBackground")
            if (Build.VERSION.SDK_INT >= 26) {
                activity.startForegroundService(intent)
            } else {
                activity.startService(intent)
            }
        }
        wasPlaying = (player?.playbackState == 3) && player!!.isPlaying.not()
        val audioManager = activity.getSystemService("audio") as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / max
        // The volume fraction is also saved under player_start_volume.
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity.applicationContext)
        prefs.edit().apply {
            putFloat("player_start_volume", systemVolume)
            apply()
        }
    }

    companion object {
        fun scheduleAutoHide(controller: PlayerController) {
            // Posts autoHideTask 3 seconds ahead without removing earlier postings of it.
            controller.getHandler().postDelayed(controller.autoHideTask.value as Runnable, 3000L)
        }

        /**
         * Returns the time item.accumulatePlayTime(true) reports, or 0 with no item. Unless flag
         * is set, nextItem's start and accumulated times are reset so it counts from zero.
         */
        @JvmStatic
        fun savePosition(controller: PlayerController, item: MediaInfo?, nextItem: MediaInfo? = null, flag: Boolean = false): Long {
            var elapsed = 0L
            item?.let {
                elapsed = it.accumulatePlayTime(true)
                if (elapsed > 0L) {
                    ViewHelper.formatTime(true, elapsed)
                    controller.player?.let { exoPlayer ->
                        ViewHelper.formatTime(true, exoPlayer.duration)
                    }
                }
            }
            if (!flag && nextItem != null) {
                nextItem.startTime = -1L
                nextItem.accumulatedPlayTime = 0L
            }
            return elapsed
        }

        /**
         * Kotlin forms with defaults; flag true skips entries whose type is not 0.
         */
        fun nextItem(controller: PlayerController, item: MediaInfo? = controller.currentItem, flag: Boolean = false): MediaInfo? {
            return controller.findNextItem(item, flag)
        }

        fun previousItem(controller: PlayerController, flag: Boolean = false): MediaInfo? {
            return controller.findPreviousItem(controller.currentItem, flag)
        }

        /**
         * The Java callers' form: mask bit 2 takes the current item for item, bit 1 leaves the
         * extras in (no skipping); (c, item, 1) is the next entry after item.
         */
        @JvmStatic
        fun findNextItem(controller: PlayerController, item: MediaInfo?, mask: Int): MediaInfo? =
            nextItem(controller, if (mask and 2 != 0) controller.currentItem else item, mask and 1 == 0)

        /**
         * Mask bit 1 keeps extras in; with it clear, entries of type other than 0 are skipped.
         */
        @JvmStatic
        fun findPreviousItem(controller: PlayerController, mask: Int): MediaInfo? = previousItem(controller, mask and 1 == 0)
    }
}
