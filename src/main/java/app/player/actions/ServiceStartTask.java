/*
 * Runnable with two unrelated kinds that share one constructor. Kind 0 takes a PlayerActivity and
 * a PlayerNavigator and, when playback is at its end or the flag is set, exits the player with a
 * kind 0 PlaybackCallback. Any other kind configures the notification delegate. It checks the
 * calling uid, records a preference and makes a delegate call on the NotificationManager chosen by
 * the flag. It calls the completion object in a finally block.
 */
package app.player.actions;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class ServiceStartTask implements Runnable {

    public final int kind;

    public final Context context;

    public final boolean flag;
    public final Object payload;

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    PlayerActivity playerActivity = (PlayerActivity) this.context;
                    PlayerNavigator playerNavigator = (PlayerNavigator) this.payload;
                    kd.m_2.e(playerNavigator, "this$1");
                    PlayerController playerController = playerActivity.playerController;
                    if (playerController != null) {
                        playerController.getCurrentPosition();
                    }
                    PlayerController playerController2 = playerActivity.playerController;
                    boolean z = this.flag;
                    // The flag forces the exit even when playback is not at its end, and it is
                    // passed on so the callback can tell the two cases apart.
                    if ((playerController2 != null && playerController2.isAtEnd()) || z) {
                        PlayerActivity.exitPlayer$default(playerActivity, false, new PlaybackCallback(playerActivity, playerNavigator, z), 3);
                    }
                    return;
                default:
                    Context context = this.context;
                    y8.h_2 completion = (y8.h_2) this.payload;
                    try {
                        // Work proceeds only when the calling uid matches this app's own uid;
                        // otherwise the task logs and returns, though the finally block still
                        // runs.
                        if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                            Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                            return;
                        }
                        SharedPreferences.Editor editor = android.support.v4.media.session.h_2.o(context).edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        boolean delegate = this.flag;
                        if (!delegate) {
                            // When the flag is false, the manager call is made only if the current
                            // delegate is the Google Play services package; any other delegate is
                            // not touched.
                            if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                                a1.e_2.z(notificationManager);
                            }
                        } else {
                            a1.e_2.j(notificationManager);
                        }
                    } finally {
                        completion.c(null);
                    }
            }
        } catch (Throwable th) {
            // Checked exceptions from either kind leave run unwrapped through rethrowUnchecked.
            throw rethrowUnchecked(th);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public ServiceStartTask(Context context, boolean z, Object obj, int kind) {
        this.kind = kind;
        this.context = context;
        this.flag = z;
        this.payload = obj;
    }
}
