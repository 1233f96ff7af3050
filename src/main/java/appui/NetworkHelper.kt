/*
 * Collects device-level queries against the application context: whether notifications are
 * enabled, the current connectivity, app version data, and starting activities only after checking
 * that an activity can handle the intent. The Application comes from Koin's global context, which
 * getKoin also returns. The channel id and the connectivity snapshot are cached in lazies, while
 * version data is read fresh from PackageManager on each call.
 */
package appui

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.alrelix.android.ebs.R

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

import androidx.activity.result.ActivityResultLauncher
import timber.log.Timber

class NetworkHelper : KoinComponent {

    /**
     * The lazy is read immediately, so Koin must already be started when the helper is
     * constructed.
     */
    val appContext: Context = (lazy { GlobalContext.get().get<Application>() }).value.applicationContext

    val lazyConnectivityManager = lazy { appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }

    val lazyDefaultChannelId = lazy { appContext.getString(R.string.default_notification_channel_id) }

    /**
     * Returns false when app-wide notifications are off. On Android O and later, it also returns
     * false when the named channel exists with IMPORTANCE_NONE. A null id or an unknown channel
     * counts as enabled.
     */
    fun isChannelEnabled(channelId: String?): Boolean {
        val compat = NotificationManagerCompat.from(appContext)
        return if (compat.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channelId != null) {
                val channel: NotificationChannel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) compat.getNotificationChannel(channelId) else null
                if (channel != null && channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }
            true
        } else false
    }

    /**
     * This caches the first connectivity reading and never refreshes it; call getConnectionState
     * for the current state.
     */
    val lazyNetworkState = lazy { getConnectionState() }

    fun getDefaultChannelId(): String = lazyDefaultChannelId.value

    /** This app's versionName and versionCode (the web views' User-Agent carries both). */
    fun getVersionName(): String = packageInfo().versionName ?: ""

    @Suppress("DEPRECATION")
    val versionCode: Int get() = packageInfo().versionCode

    /**
     * Each call queries PackageManager again with no flags.
     */
    private fun packageInfo() = appContext.packageManager.getPackageInfo(appContext.packageName, 0)

    // first: a network is active, second: the active network is not cellular
    fun getConnectionState(): Pair<Boolean, Boolean> {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        // A null activeNetwork yields null capabilities, giving (false, false). Wi-Fi gives (true,
        // true). Any network with a cellular transport, even one that also has Wi-Fi, gives (true,
        // false).
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true to false
            }
            return true to true
        }
        return false to false
    }

    /** tryLaunchActivity as the Kotlin callers call it on the helper they hold. */
    @JvmName("launchIfResolvable")
    fun tryLaunchActivity(activity: Activity, intent: Intent, launcher: ActivityResultLauncher<Intent>): Boolean =
        Companion.tryLaunchActivity(activity, intent, launcher)

    companion object {

        // If no activity resolves the intent, this returns false without calling startActivity. An
        // ActivityNotFoundException raised during the start is logged and also becomes false.
        @JvmStatic
        fun tryStartActivity(context: Activity, intent: Intent): Boolean {
            val activities = context.packageManager.queryIntentActivities(intent, 0)
            return if (activities.isNotEmpty()) {
                try {
                    context.startActivity(intent)
                    true
                } catch (exception: ActivityNotFoundException) {
                    Timber.e(exception)
                    false
                }
            } else {
                false
            }
        }

        // This follows the same check as tryStartActivity but launches through the result
        // launcher, and it does not log the exception.
        @JvmStatic
        fun tryLaunchActivity(activity: Activity, intent: Intent, launcher: ActivityResultLauncher<Intent>): Boolean {
            val activities = activity.packageManager.queryIntentActivities(intent, 0)
            return if (activities.isNotEmpty()) {
                try {
                    launcher.launch(intent)
                    true
                } catch (exception: ActivityNotFoundException) {
                    false
                }
            } else {
                false
            }
        }
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
