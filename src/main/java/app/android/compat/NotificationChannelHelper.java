/*
 * Creates and looks up notification channels under three fixed ids, each with its own importance,
 * and forwards a few unrelated calls for StrictMode, TextPaint font variations and starting a
 * foreground service. Each getter finds its channel only through the same id string its create
 * method uses, so changing one string without the other breaks the lookup.
 */
package app.android.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.StrictMode;
import android.text.TextPaint;

import kr.co.selrifen.ui.player.PlayerActivity;

public abstract class NotificationChannelHelper {

    /**
     * Builds the channel object with IMPORTANCE_DEFAULT; it is not registered until it is passed
     * to NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createFallbackNotificationChannel(String channelName) {

        return new NotificationChannel(
                "fcm_fallback_notification_channel", channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Returns null when no channel with this id has been created yet.
     */
    public static NotificationChannel getNowPlayingChannel(NotificationManager manager) {

        return manager.getNotificationChannel("com.alrelix.android.ebs.NOW_PLAYING");
    }

    /**
     * IMPORTANCE_LOW, so notifications on this channel make no sound.
     */
    public static NotificationChannel createNowPlayingChannel(String channelName) {

        return new NotificationChannel("com.alrelix.android.ebs.NOW_PLAYING", channelName,
                NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager manager) {

        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    /**
     * IMPORTANCE_HIGH, the most intrusive of the three channels created here.
     */
    public static NotificationChannel createGmsAvailabilityChannel(String channelName) {

        return new NotificationChannel("com.google.android.gms.availability", channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static void detectUnbufferedIoPolicy(StrictMode.ThreadPolicy.Builder builder) {

        builder.detectUnbufferedIo();
    }

    public static void setFontVariations(TextPaint paint, String variations) {

        paint.setFontVariationSettings(variations);
    }

    /**
     * The service this starts must then call startForeground promptly, or the system stops it with
     * an error.
     */
    public static void startPlaybackForegroundService(PlayerActivity playerActivity, Intent intent) {

        playerActivity.startForegroundService(intent);
    }

    public static NotificationChannel getFallbackNotificationChannel(NotificationManager manager) {

        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
