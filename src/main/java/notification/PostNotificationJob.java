/*
 * Coroutine body that posts one notification. create copies the manager, id and notification into
 * a fresh instance for the given continuation, invoke runs that copy, and invokeSuspend does the
 * posting without suspending.
 */
package notification;

import android.app.Notification;
import android.app.NotificationManager;

import context.Continuation;

import core.ContentInfo;

import functions.Function2;

import result.ViewSelectionUtil;

import suspending.SuspendLambda;

public final class PostNotificationJob extends SuspendLambda implements Function2 {
    public final NotificationManager manager;
    public final int notificationId;
    public final Notification notification;

    public PostNotificationJob(final NotificationManager manager, final int notificationId, final Notification notification, final Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.notificationId = notificationId;
        this.notification = notification;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new PostNotificationJob(this.manager, this.notificationId, this.notification, completion);
    }

    @Override
    public final Object invoke(final Object value, final Object object) {
        // The fresh instance is started with ContentInfo.INSTANCE as its resume value.
        return ((PostNotificationJob) this.create(value, (Continuation) object)).invokeSuspend(ContentInfo.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object it) {
        // Called on the resume value before anything is posted.
        ViewSelectionUtil.throwOnFailure(it);
        // Posting with an id that is already shown replaces that notification rather than adding a
        // second one.
        this.manager.notify(this.notificationId, this.notification);
        return ContentInfo.INSTANCE;
    }
}
