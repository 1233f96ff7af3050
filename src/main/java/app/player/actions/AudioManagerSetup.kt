/*
 * Runs VolumeUpCoroutine with the system AudioManager on the IO dispatcher, then asks the
 * PlayerController to load metadata.
 */
package app.player.actions

import android.content.Context
import android.media.AudioManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioManagerSetup(
    private val controller: PlayerController
) {
    suspend fun run() {
        val audioManager = controller.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // withContext suspends until the coroutine returns, so loadMetadataAsync is only called
        // after the volume step finishes.
        withContext(Dispatchers.IO) {
            (VolumeUpCoroutine(audioManager, null) as suspend CoroutineScope.() -> Any?).invoke(this)
        }

        controller.loadMetadataAsync()
    }
}
