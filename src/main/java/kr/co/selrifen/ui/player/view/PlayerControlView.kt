package kr.co.selrifen.ui.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.ui.TimeBar
import app.download.ui.PlayerControlBinding
import app.player.popup.ControlViewRunner
import appui.ViewHelper

/**
 * The player's control bar, the app's form of media3's PlayerControlView: play/pause, the time bar
 * with its A-B repeat range (RepeatTimeBar), positions, and the lesson and speed buttons whose clicks
 * PlayerController sets. PlayerController shows it and counts the shows in
 * controlViewCount; hideAfterTimeout hides it after showTimeoutMs.
 */
@UnstableApi
class PlayerControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val bindingView: PlayerControlBinding = PlayerControlBinding.inflate(LayoutInflater.from(context), this, true)
    var fastForwardIncrementMs = 10000
    var rewindIncrementMs = 10000
    var controlViewCount = 0
    var showTimeoutMs = 5000L
    val playButton: View? get() = bindingView.playButton
    val pauseButton: View? get() = bindingView.pauseButton

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            updatePlayPauseButton()
            updateNavigation()
            updateTimeline()
        }
    }
    private val updateProgressAction = ControlViewRunner(this, 0)
    private val hideAction = ControlViewRunner(this, 1)

    var player: Player? = null
        set(value) {
            if (field === value) return
            field?.removeListener(listener)
            field = value
            value?.addListener(listener)
            updatePlayPauseButton()
            updateNavigation()
            updateTimeline()
        }

    init {
        bindingView.playButton.setOnClickListener { player?.let { Util.handlePlayButtonAction(it) } }
        bindingView.pauseButton.setOnClickListener { player?.let { Util.handlePauseButtonAction(it) } }
        bindingView.timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                removeCallbacks(hideAction)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                bindingView.positionText.text = ViewHelper.formatTime(false, position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (!canceled) player?.seekTo(position)
                hideAfterTimeout()
            }
        })
    }

    fun isControllerVisible(): Boolean = visibility == View.VISIBLE

    fun shouldShowPauseButton(): Boolean = !Util.shouldShowPlayButton(player)

    fun updatePlayPauseButton() {
        val showPause = shouldShowPauseButton()
        bindingView.playButton.visibility = if (showPause) View.GONE else View.VISIBLE
        bindingView.pauseButton.visibility = if (showPause) View.VISIBLE else View.GONE
    }

    /** Seeking needs a player that can seek in its item; the speed buttons need a player. */
    fun updateNavigation() {
        val canSeek = player?.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM) == true
        bindingView.timeBar.isEnabled = canSeek
        bindingView.previousButton.isEnabled = player != null
        bindingView.nextButton.isEnabled = player != null
    }

    /** The A-B repeat range shows on the time bar (its button, the top bar's overlay button, is PlayerController's). */
    fun updateRepeatModeButton() {
        bindingView.timeBar.invalidate()
    }

    /** This bar has no shuffle button; the speed text shows the player's speed in its place. */
    fun updateShuffleButton() {
        player?.let { bindingView.speedText.text = it.playbackParameters.speed.toString() }
    }

    fun updateTimeline() {
        val duration = player?.duration ?: C.TIME_UNSET
        bindingView.timeBar.setDuration(if (duration == C.TIME_UNSET) 0L else duration)
        bindingView.durationText.text = ViewHelper.formatTime(false, if (duration == C.TIME_UNSET) 0L else duration)
        updateProgress()
    }

    /** Position and buffer on the bar; repeated every second while shown and playing. */
    fun updateProgress() {
        removeCallbacks(updateProgressAction)
        val player = player ?: return
        bindingView.timeBar.setPosition(player.currentPosition)
        bindingView.timeBar.setBufferedPosition(player.bufferedPosition)
        bindingView.positionText.text = ViewHelper.formatTime(false, player.currentPosition)
        if (isControllerVisible() && player.isPlaying) postDelayed(updateProgressAction, 1000L)
    }

    fun hideAfterTimeout() {
        removeCallbacks(hideAction)
        if (showTimeoutMs > 0) postDelayed(hideAction, showTimeoutMs)
    }

    fun hide() {
        if (!isControllerVisible()) return
        visibility = View.GONE
        removeCallbacks(updateProgressAction)
        removeCallbacks(hideAction)
    }

    /** After a fade-out: hidden, with full opacity for the next show. */
    fun reset() {
        hide()
        alpha = 1f
    }
}
