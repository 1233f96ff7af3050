package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The download notification channel ("DownloadWorker", the channel the worker's notification
 * builder posts to), API 26 calls kept out of the caller the way NotificationChannelHelper keeps
 * the other channels'.
 */
public abstract class ChannelHelper {

    /**
     * Returns null until the channel has been created.
     */
    public static NotificationChannel findChannel(NotificationManager manager) {
        return manager.getNotificationChannel("DownloadWorker");
    }

    /**
     * LOW importance: the progress updates show without sound.
     */
    public static NotificationChannel createChannel(String channelName) {
        return new NotificationChannel("DownloadWorker", channelName, NotificationManager.IMPORTANCE_LOW);
    }
}
