/*
 * Builds one of three notification objects from the notifier's context, selected by `type`: 0
 * gives a pending intent that opens `LaunchActivity` on the download tab, 1 gives the system
 * `NotificationManager`, and any other value gives a notification builder on the "DownloadWorker"
 * channel. The result is typed `Any`, so each caller must cast it to the type that matches the
 * number it passed. The builder branch reads `service.contentIntent`, so that value must already
 * yield a `PendingIntent`.
 */
package app.download2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.bridge2.LoginUrls
import com.alrelix.android.ebs.R
import kr.co.selrifen.LaunchActivity
import types.TabType

class DownloadNotificationProvider(
    val service: DownloadNotifier,
    val type: Int
) : () -> Any {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val serial = service.context
                // Fixed request code 992 with `FLAG_UPDATE_CURRENT` means repeated calls reuse one
                // pending intent and refresh its extras. `FLAG_IMMUTABLE` satisfies the mutability
                // flag that newer Android versions require.
                val pendingIntent = PendingIntent.getActivity(
                    serial,
                    992,
                    Intent(serial, LaunchActivity::class.java).apply {
                        data = Uri.parse(LoginUrls.notificationUrl(TabType.DOWNLOAD, null, null))
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                return pendingIntent
            }
            1 -> {
                val remediationType = service.context
                val notificationManager =
                    remediationType.getSystemService("notification") as NotificationManager
                return notificationManager
            }
            else -> {
                val serial = service.context
                val notificationBuilder = NotificationCompat.Builder(serial, "DownloadWorker").apply {
                    setSmallIcon(R.drawable.noti_icon)
                    setWhen(System.currentTimeMillis())
                    // Lets later `notify` calls that reuse this builder update progress without
                    // sounding again.
                    setOnlyAlertOnce(true)
                    // 1 is `NotificationCompat.PRIORITY_HIGH`.
                    priority = 1
                    // Throws `ClassCastException` if `contentIntent` yields anything other than a
                    // `PendingIntent`.
                    setContentIntent(service.contentIntent.value as PendingIntent)
                }
                return notificationBuilder
            }
        }
    }
}
