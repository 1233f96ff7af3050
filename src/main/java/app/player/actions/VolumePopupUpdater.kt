/*
 * Shows or refreshes a full-screen volume popup that is sized to the current system volume. run()
 * reads the current and maximum stream volume on the IO dispatcher, stores their ratio in the
 * controller and turns it into a bar height relative to the window's decor view. The popup is
 * created once and kept in controller.overlayPopup, so later calls only update the bar and the
 * label. Because popupDismissTask is rescheduled each time, the popup stays up while calls keep
 * arriving within 200 ms.
 */
package app.player.actions

import android.content.Context
import android.media.AudioManager
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.alrelix.android.ebs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VolumePopupUpdater(
    private val controller: PlayerController
) {
    suspend fun run() {
        val decorHeight = controller.activity.getWindow().getDecorView().getHeight()
        val audioManager = controller.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = withContext(Dispatchers.IO) {
            (VolumeLevelSuspend(audioManager, null) as suspend CoroutineScope.() -> Pair<Int, Int>).invoke(this)
        }
        val current = currentVolume.first.toInt()
        val max = currentVolume.second.toInt()
        // For example, volume 7 of 15 gives 46 percent after truncation, so a 2000-pixel decor
        // view yields a 920-pixel bar.
        val percent = ((current.toFloat() / max) * 100).toInt()
        val newHeight = (decorHeight * percent) / 100
        controller.systemVolume = current.toFloat() / max

        if (controller.overlayPopup == null) {
            val view = controller.activity.getLayoutInflater().inflate(R.layout.popup_volume, null)
            controller.overlayPopup = PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            controller.overlayPopup?.showAtLocation(view, Gravity.CENTER, 0, 0)
        }

        controller.overlayPopup?.contentView?.findViewById<View>(R.id.back_view_progress)?.layoutParams?.height = newHeight
        controller.overlayPopup?.contentView?.findViewById<TextView>(R.id.volume_value)?.text = current.toString()

        controller.getHandler().removeCallbacks(controller.popupDismissTask)
        controller.getHandler().postDelayed(controller.popupDismissTask, 200L)
    }
}
