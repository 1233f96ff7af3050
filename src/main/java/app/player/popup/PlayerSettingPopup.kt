package app.player.popup

import android.graphics.drawable.ColorDrawable
import android.widget.PopupWindow
import app.download.ui.PlayerSettingBinding
import app.player.actions.PlayerNavigator
import com.alrelix.android.ebs.R
import kr.co.selrifen.ui.player.PlayerActivity

/**
 * The player's setting popup: vertical/horizontal gesture, subtitle and fixed-speed switches
 * (ToggleListener 0..3), the subtitle size choice (SubtitleSizeListener; subtitleSizeIds in level
 * order) and the speed steps (TextSizeStepClick 1/2; 0 closes). Both -1 arguments are
 * MATCH_PARENT.
 */
class PlayerSettingPopup(@JvmField val activity: PlayerActivity) : PopupWindow(-1, -1) {
    @JvmField
    val binding: PlayerSettingBinding = PlayerSettingBinding.inflate(activity.layoutInflater, null, false)

    @JvmField
    var callback: PlayerNavigator? = activity.playerController?.callbacks

    @JvmField
    val subtitleSizeIds: Array<Int> = arrayOf(
        R.id.subtitle_size_1, R.id.subtitle_size_2, R.id.subtitle_size_3, R.id.subtitle_size_4, R.id.subtitle_size_5
    )

    @JvmField
    var playbackSpeed: Float = activity.playerController?.speedValue ?: 1f

    init {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        binding.close.setOnClickListener(TextSizeStepClick(this, 0))
        binding.speedUp.setOnClickListener(TextSizeStepClick(this, 1))
        binding.speedDown.setOnClickListener(TextSizeStepClick(this, 2))
        binding.verticalGestureSwitch.setOnCheckedChangeListener(ToggleListener(0, this))
        binding.horizontalGestureSwitch.setOnCheckedChangeListener(ToggleListener(1, this))
        binding.subtitleSwitch.setOnCheckedChangeListener(ToggleListener(2, this))
        binding.fixedSpeedSwitch.setOnCheckedChangeListener(ToggleListener(3, this))
        binding.subtitleSizeGroup.setOnCheckedChangeListener(SubtitleSizeListener(this))
        setPlaybackSpeed(playbackSpeed)
    }

    /** Held to 0.6..2.0 in steps of 0.1, as PlayerController.adjustSpeed does, and shown. */
    fun setPlaybackSpeed(speed: Float) {
        playbackSpeed = if (speed > 2.0f) 2.0f else if (speed < 0.6f) 0.6f else Math.rint((speed * 10f).toDouble()).toFloat() / 10f
        binding.speedValue.text = playbackSpeed.toString()
    }

    /** The size choice is open only while subtitles are on. */
    fun updateSubtitleSizeState(enabled: Boolean) {
        binding.subtitleSizeGroup.isEnabled = enabled
        for (i in 0 until binding.subtitleSizeGroup.childCount) binding.subtitleSizeGroup.getChildAt(i).isEnabled = enabled
    }
}
