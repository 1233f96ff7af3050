package app.download2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alrelix.android.ebs.R;

import compat.ChannelHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The download worker's notification: the context, the tap PendingIntent, the NotificationManager
 * and the builder on the "DownloadWorker" channel. (The fragment bookkeeping, class-descriptor and
 * view-state members merged into this class by the minifier are the libraries' own, FragmentStore
 * and kotlin-reflect's NotFoundClasses, and are not repeated here.)
 */
public final class DownloadFragmentStore {
    public Object factory;
    public final Object fragments;
    public final Object activeFragments;
    public final Object savedStates;

    /**
     * Here savedStates lazily yields the NotificationManager and factory lazily yields the
     * notification builder.
     */
    public DownloadFragmentStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.fragments = context;
        DownloadNotificationProvider activeAdapter = new DownloadNotificationProvider(this, 0);
        this.activeFragments = LazyKt.lazy(activeAdapter);
        DownloadNotificationProvider factoryAdapter = new DownloadNotificationProvider(this, 1);
        this.savedStates = LazyKt.lazy(factoryAdapter);
        // Notification channels exist only from API 26. The channel is created only when
        // findChannel finds none.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) ((Lazy) this.savedStates).getValue();
            NotificationChannel existing = ChannelHelper.findChannel(manager);
            if (existing == null) {
                String name = context.getString(R.string.download_channel);
                NotificationChannel notificationChannel = ChannelHelper.createChannel(name);
                NotificationManager manager2 = (NotificationManager) ((Lazy) this.savedStates).getValue();
                manager2.createNotificationChannel(notificationChannel);
            }
        }
        DownloadNotificationProvider factoryAdapter2 = new DownloadNotificationProvider(this, 2);
        Object factory = LazyKt.lazy(factoryAdapter2);
        this.factory = factory;
    }

    /**
     * One shared builder serves every call, so each notification overwrites the title and text of
     * the previous one.
     */
    public Notification buildNotification(String title, String contentText) {
        Intrinsics.checkNotNullParameter(contentText, "contentText");
        Object value = ((Lazy) this.factory).getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        NotificationCompat.Builder builder = (NotificationCompat.Builder) value;
        builder.setContentTitle(title);
        builder.setContentText(contentText);
        Notification build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
