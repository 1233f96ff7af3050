package app.player.actions

import android.content.Context
import android.media.AudioManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.alrelix.android.ebs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Applies a volume change and shows or refreshes the volume overlay popup.
 */
class VolumePopupUpdate(
    private val player: PlayerController,
    private val volumeScale: Float,
    private val maxHeight: Int
) {

    suspend fun run() {
        // Compute target volume
        val audioManager = player.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume work runs on IO and returns the percent shown as text and the target volume.
        val (volumePercent, targetVolume) = withContext(Dispatchers.IO) {
            (VolumeFadeCoroutine(audioManager, volumeScale, maxHeight, player, null) as suspend CoroutineScope.() -> Pair<Int, Int>).invoke(this)
        }

        // Show volume overlay popup
        if (player.overlayPopup == null) {
            // Inflate popup_volume layout
            val popupView = player.activity.layoutInflater
                .inflate(R.layout.popup_volume, null)
            // Created only once. Later updates reuse player.overlayPopup.
            val popupWindow = PopupWindow(
                popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            popupWindow.showAtLocation(player.activity.window.decorView, Gravity.CENTER, 0, 0)
            player.overlayPopup = popupWindow
        }

        // Set progress bar height based on volume percent
        player.overlayPopup?.contentView?.findViewById<View>(R.id.back_view_progress)?.let { view ->
            val params = view.layoutParams
            // Treats volumePercent as 0–100. For example, maxHeight 300 and volume 40 give 120 px,
            // with integer division truncating.
            params.height = (maxHeight * volumePercent) / 100
        }

        // Set volume percent text
        player.overlayPopup?.contentView?.findViewById<TextView>(R.id.volume_value)?.let { textView ->
            textView.text = volumePercent.toString()
        }

        // Reschedule the popup task after 200ms
        if (!player.gestureActive) {
            // Removing the pending task first keeps a single dismiss queued, so each update pushes
            // the dismissal 200 ms further out. With keepPopupOpen nothing is scheduled.
            player.getHandler().removeCallbacks(player.popupDismissTask)
            player.getHandler().postDelayed(player.popupDismissTask, 200L)
        }
    }
}
