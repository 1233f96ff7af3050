/*
 * Builds the now-playing notification for a media service. Constructing it registers the
 * low-importance channel once, on Android O and later. Each build call reads the player's title,
 * subtitle and play state at that moment and returns a notification with previous, play or pause,
 * and next buttons. Each button is a PendingIntent that starts the same service class again,
 * carrying a "mediaAction" extra that names the button, so the service must read that extra to act
 * on a press. The notification does not update itself: it shows only the state read when build
 * ran.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.media3.common.Player
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaStyleNotificationHelper
import com.alrelix.android.ebs.R

/**
 * The now-playing notification of the media service: its channel, and the notification built
 * from the session's player, whose buttons come back to the service as its "mediaAction" extras.
 */
class NotiHelper(private val service: Context) {
    val notificationManager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Notification channels exist only from API 26, and below that the builder ignores
        // CHANNEL_ID. The null check skips creating a channel that is already registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, service.getString(R.string.now_playing_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    fun build(player: Player, session: MediaSession): Notification {
        // isPlaying is read once, so the ongoing flag and the middle button cannot disagree within
        // one notification.
        val playing = player.isPlaying
        // While playing, the notification is ongoing, so it cannot be swiped away, and its middle
        // button is pause rather than play. Compact view indices 0, 1 and 2 show all three
        // actions, in the order they are added.
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.noti_icon)
            .setContentTitle(player.mediaMetadata.title)
            .setContentText(player.mediaMetadata.subtitle)
            .setContentIntent(session.sessionActivity)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(playing)
            .addAction(action(android.R.drawable.ic_media_previous, "mediaActionSkipToPrevious", 1))
            .addAction(
                if (playing) action(android.R.drawable.ic_media_pause, "mediaActionPause", 2)
                else action(android.R.drawable.ic_media_play, "mediaActionPlay", 3)
            )
            .addAction(action(android.R.drawable.ic_media_next, "mediaActionSkipToNext", 4))
            .setStyle(MediaStyleNotificationHelper.MediaStyle(session).setShowActionsInCompactView(0, 1, 2))
            .build()
    }

    /**
     * PendingIntents for the same service Intent are matched without their extras, so each button
     * needs its own requestCode (previous 1, pause 2, play 3, next 4), or the buttons would share
     * one intent. FLAG_UPDATE_CURRENT writes the new extra into an existing one.
     */
    private fun action(icon: Int, mediaAction: String, requestCode: Int): NotificationCompat.Action {
        // The intent targets the runtime class of the context passed in, so that context must be
        // the service itself for getService to reach it.
        val intent = Intent(service, service.javaClass).putExtra("mediaAction", mediaAction)
        val pending = PendingIntent.getService(
            service, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The extra string doubles as the action's title.
        return NotificationCompat.Action(icon, mediaAction, pending)
    }

    companion object {
        /**
         * A different id would register a new channel on the next start, and the old channel would
         * stay registered.
         */
        const val CHANNEL_ID = "com.alrelix.android.ebs.NOW_PLAYING"
    }
}
