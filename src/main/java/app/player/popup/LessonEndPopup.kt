package app.player.popup

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow

import app.player.actions.PlayerNavigator

import com.alrelix.android.ebs.R

import kr.co.selrifen.ui.player.PlayerActivity

/**
 * The popup at a lesson's end. Its next-play button counts down (NextPlayCountdown, 5 seconds),
 * then the navigator plays on; noticeLayout shows the notice about the lecture's last lesson.
 */
class LessonEndPopup(@JvmField val activity: PlayerActivity) : PopupWindow(-1, -1) {
    @JvmField val binding = Binding(activity.layoutInflater.inflate(R.layout.popup_lesson_end, null))
    @JvmField var callback: PlayerNavigator? = activity.playerController?.callbacks
    @JvmField var timer: CountDownTimer? = null

    /** The views the countdown and the buttons reach. */
    class Binding(@JvmField val root: View) {
        @JvmField val nextPlayButton: Button = root.findViewById(R.id.next_play_button)
        @JvmField val noticeLayout: LinearLayout = root.findViewById(R.id.notice_layout)
    }

    init {
        contentView = binding.root
        timer = NextPlayCountdown(this).start()
    }

    /** The countdown is cancelled before the window closes. */
    override fun dismiss() {
        timer?.cancel()
        timer = null
        super.dismiss()
    }
}
