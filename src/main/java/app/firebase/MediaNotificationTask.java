/*
 * Refreshes the media playback notification of a MediaService as a coroutine body. invoke builds a
 * fresh task through create and runs invokeSuspend on the calling thread. invokeSuspend cancels
 * the notification when the service is not started. Otherwise it builds a notification from the
 * player and media session, posts it under id 45847, puts the service in the foreground with that
 * same notification and sets isForeground. Exceptions raised inside the posting block are logged,
 * not rethrown.
 */
package app.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import timber.log.Timber;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.player.service.MediaService;

import notification.NotiHelper;

import androidx.core.app.ServiceCompat;
import android.content.pm.ServiceInfo;

import kotlin.Unit;

public final class MediaNotificationTask
                    extends SuspendLambda
                    implements kotlin.jvm.functions.Function2<Object, Object, Object>
{
    /**
     * The service captured at construction; create hands it to every new instance, so each run
     * works on the same service.
     */
    public final MediaService service;

    public MediaNotificationTask(
            MediaService receiver,
            kotlin.coroutines.Continuation continuation)
    {  super(2, continuation); service = receiver;  }

    /**
     * The value argument is ignored; only the service and the new continuation carry over.
     */
    @Override public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation)
    { return new MediaNotificationTask(service, continuation); }

    @Override public final Object invoke(Object scope, Object continuation)
    {
        // Builds a fresh task and runs its body directly, returning Unit.
        final MediaNotificationTask composable = (MediaNotificationTask)
                                                    create((CoroutineScope) scope,
                                                            (kotlin.coroutines.Continuation) continuation);
        final Unit composable2 = Unit.INSTANCE;
        composable.invokeSuspend(composable2);
        return composable2;
    }

    @Override public final Object invokeSuspend(Object o)
    {
        // Rethrows when the resumed value is a failure result, before any notification work
        // starts.
        kotlin.ResultKt.throwOnFailure(o);
        final MediaService service = this.service;
        service.getPlayer().getPlaybackState();
        // A service whose notification is not wanted removes it instead of posting one.
        if(!service.isStarted())
            service.cancelNotification();
        else try {
            final NotiHelper notiHelper = service.getNotiHelper();
            if(notiHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("notiHelper");
                // A missing helper raises a NullPointerException, which the catch below logs.
                throw null;
            }
            // Built from the player and session as they are when the task runs, so the
            // notification reflects the current state.
            final Notification noti = notiHelper.build(
                    service.getPlayer(), service.getMediaSession() );
            // The helper is looked up again rather than reusing notiHelper; a null here goes to
            // the same catch.
            final NotiHelper notiHelper2 = service.getNotiHelper();
            if(notiHelper2 != null)
                ((NotificationManager)notiHelper2.getNotificationManager()).notify(45847, noti);
            else {
                Intrinsics.throwUninitializedPropertyAccessException("notiHelper");
                throw null;
            }
            // From API 29 (Q) the media playback foreground type is passed through ServiceCompat;
            // older versions use the two-argument call. Both use id 45847, the id just given to
            // notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(
                        service, 45847, noti, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            }
            else service.startForeground(45847, noti);
            // Set only after startForeground returned; any exception before this leaves the flag
            // as it was.
            service.isForeground = true;
        } catch (Exception e) { Timber.Forest.w(e, "Could not post media notification"); }
        // Unit is returned on every path, including after a logged exception.
        return Unit.INSTANCE;
    }
}
