/*
 * After half a second, pauses the player and clears wasPlaying, but only if it was playing.
 */
package app.player.actions

import kotlinx.coroutines.delay

class DelayedPlayerStop(private val player: PlayerController) {
    suspend fun run() {
        if (!player.wasPlaying) return
        delay(500)
        player.player?.pause()
        player.wasPlaying = false
    }
}
