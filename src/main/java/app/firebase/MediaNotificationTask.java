package app.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;

import bd.h_2;

import bg.w_2;

import collections.m_2;

import kr.co.selrifen.ui.player.service.MediaService;

import notification.NotificationHelper;

import q2.x_2;

import vc.s_2;

public final class MediaNotificationTask
                    extends h_2
                    implements jd.c_2
{
    public final MediaService service;

    public MediaNotificationTask(
            MediaService receiver,
            zc.c_2 continuation)
    {  super(2, continuation); service = receiver;  }

    @Override public final zc.c_2 create(Object value, zc.c_2 continuation)
    { return new MediaNotificationTask(service, continuation); }

    @Override public final Object invoke(Object scope, Object continuation)
    {
        // Builds a fresh task and runs its body directly, returning s_2.a.
        final MediaNotificationTask composable = (MediaNotificationTask)
                                                    create((w_2) scope,
                                                            (zc.c_2) continuation);
        final s_2 composable2 = s_2.a;
        composable.invokeSuspend(composable2);
        return composable2;
    }

    @Override public final Object invokeSuspend(Object o)
    {
        a.a_2.A(o);
        final MediaService service = this.service;
        ((x_2)service.getPlayer()).a0();
        // A stopping service shuts down instead of posting a notification.
        if(service.stopping)
            service.shutdown();
        else try {
            final NotificationHelper notiHelper = service.notiHelper;
            if(notiHelper == null) {
                m_2.i("notiHelper");
                // A missing helper raises a NullPointerException, which the catch below swallows.
                throw null;
            }
            final Notification noti = notiHelper.build(
                    service.getPlayer(), service.getSession() );
            final NotificationHelper notiHelper2 = service.notiHelper;
            if(notiHelper2 != null)
                ((NotificationManager)notiHelper2.notificationManager).notify(45847, noti);
            else {
                m_2.i("notiHelper");
                throw null;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                a1.e_2.t(
                        service, noti);
            }
            else service.startForeground(45847, noti);
            // Set only when every step before it succeeded; any exception leaves the flag
            // unchanged.
            service.isForeground = true;
        } catch (Exception e) { e.getMessage(); }
        return s_2.a;
    }
}
