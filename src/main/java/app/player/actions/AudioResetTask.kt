/*
 * Runs VolumeDownCoroutine against the system AudioManager on the IO dispatcher and waits for it
 * to finish, then asks the player to load metadata.
 */
package app.player.actions

import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioResetTask(private val player: PlayerController) {
    suspend fun run() {
        val audioManager = player.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // withContext suspends run until the block returns, then resumes on the caller's
        // dispatcher.
        withContext(Dispatchers.IO) {
            (VolumeDownCoroutine(audioManager, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }

        // Metadata loading starts only after VolumeDownCoroutine has finished on IO.
        player.loadMetadataAsync()
    }
}
