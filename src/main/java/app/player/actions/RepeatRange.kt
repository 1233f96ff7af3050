package app.player.actions

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand

/**
 * Sends the A-B repeat range to the media service (trackStartMs/trackDurationMs; -1 clears it): the
 * service seeks back to the start once playback reaches the end. onSent runs on the main thread
 * when the service has answered.
 */
fun sendRepeatRange(session: MediaController, context: Context, startMs: Long, endMs: Long, onSent: () -> Any?) {
    val args = Bundle().apply {
        putLong("trackStartMs", startMs)
        putLong("trackDurationMs", endMs)
    }
    session.sendCustomCommand(SessionCommand("actionSetRepeatRange", Bundle.EMPTY), args)
        .addListener({ onSent() }, ContextCompat.getMainExecutor(context))
}
