package app.download2

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alrelix.android.ebs.R
import compat.ChannelHelper

/**
 * The download worker's notification on the "DownloadWorker" channel: the app's part of
 * DownloadFragmentStore (a library class R8 merged it into). The tap intent, the manager and the
 * one shared builder come lazily from DownloadNotificationProvider 0, 1 and 2.
 */
class DownloadNotifier(@JvmField val context: Context) {
    @JvmField val contentIntent = lazy(DownloadNotificationProvider(this, 0))
    @JvmField val manager = lazy(DownloadNotificationProvider(this, 1))
    @JvmField val builder: Lazy<Any>

    init {
        // Notification channels exist only from API 26; the channel is created once.
        if (Build.VERSION.SDK_INT >= 26) {
            val notificationManager = manager.value as NotificationManager
            if (ChannelHelper.findChannel(notificationManager) == null) {
                notificationManager.createNotificationChannel(ChannelHelper.createChannel(context.getString(R.string.download_channel)))
            }
        }
        builder = lazy(DownloadNotificationProvider(this, 2))
    }

    /** One shared builder serves every call, so each notification overwrites the last one's texts. */
    fun buildNotification(title: String?, contentText: String): Notification {
        val notificationBuilder = builder.value as NotificationCompat.Builder
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(contentText)
        return notificationBuilder.build()
    }
}
