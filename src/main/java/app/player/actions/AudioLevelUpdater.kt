package app.player.actions

import android.content.Context
import android.media.AudioManager
import app.player.actions.PlayerController
import app.player.actions.VolumeQueryJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * Dismisses the overlay popup of the player and stores the ratio of the current
 * media volume to the maximum volume in the controller.
 */
internal object AudioLevelUpdater {

    /** Runs update in the given scope (the player's seek end, PlayerTask kind 3). */
    @JvmStatic
    fun launchUpdate(scope: CoroutineScope, controller: PlayerController) = scope.launch { update(controller) }

    /**
     * Dismisses any open popup, then stores the media volume as a fraction of the maximum.
     */
    internal suspend fun update(controller: PlayerController) {
        val ctx = controller.activity
        // The popup is only touched while the activity is neither finishing nor destroyed.
        if (!ctx.isFinishing && !ctx.isDestroyed) {
            val popup = controller.overlayPopup
            if (popup != null) {
                try {
                    // Dismissal runs only for a popup that is showing with its content attached,
                    // and any exception it throws is ignored.
                    if (popup.contentView.isAttachedToWindow && popup.isShowing) {
                        popup.dismiss()
                    }
                } catch (e: Exception) {
                }
            }
        }
        // Cleared even when no dismissal ran, so a stale popup is never kept.
        controller.overlayPopup = null

        // The job yields the (current, max) volume pair, queried off the main thread.
        val audioManager = controller.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val (cur, max) = withContext(Dispatchers.IO, VolumeQueryJob(audioManager, null) as suspend CoroutineScope.() -> Pair<Int, Int>)
        // Example: current 7 and max 15 give about 0.47.
        controller.systemVolume = cur.toFloat() / max.toFloat()
    }
}
