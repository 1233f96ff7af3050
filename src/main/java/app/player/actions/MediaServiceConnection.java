package app.player.actions;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import androidx.media3.ui.PlayerView;

import j$.util.Objects;

import kr.co.selrifen.ui.player.PlayerActivity;
import kr.co.selrifen.ui.player.service.MediaService;

import app.media2.m3;

import service.MediaServiceBinder;

import tasks.MainThreadAction;

/**
 * For kind 0, target must be a PlayerController. For other kinds, target must be a y4.q_2 client.
 */
public final class MediaServiceConnection implements ServiceConnection {

    public final int kind;

    public final Object target;

    public MediaServiceConnection(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                kd.m_2.e(name, "className");
                kd.m_2.e(binder, "binder");
                PlayerController playerController = (PlayerController) target;
                playerController.serviceConnection = this;
                MediaServiceBinder serviceBinder = (MediaServiceBinder) binder;
                PlayerView playerView = playerController.playerView;
                j2.u0 currentPlayer = playerView.getPlayer();
                MediaService mediaService = serviceBinder.service;
                // The view is given a new player only when its current player differs from the
                // service's, so the same player is not set again.
                if (!kd.m_2.a(currentPlayer, mediaService.getPlayer())) {
                    playerController.player = mediaService.getPlayer();
                    playerView.setPlayer(playerController.player);
                    playerController.controlView.setPlayer(playerView.getPlayer());
                }
                // The returned string is discarded.
                Objects.toString(mediaService.getMediaSession().a.j);
                m3 token = mediaService.getMediaSession().a.j;
                kd.m_2.d(token, "getToken(...)");
                PlayerActivity playerActivity = playerController.activity;
                Looper looper = m2.a0_2.q();
                PlaybackEventListener playbackEventListener = playerController.seekListener;
                playbackEventListener.getClass();
                p4.u_2 controllerRegistry = new p4.u_2(looper);
                token.a.getClass();
                p4.s_2 controllerContext = new p4.s_2(playerActivity, token, Bundle.EMPTY, playbackEventListener, looper, controllerRegistry);
                // The p4.q_2 step is posted on a Handler for the looper used by the controller
                // context and the registry.
                m2.a0_2.M(new Handler(looper), new p4.q_2(controllerRegistry, controllerContext, 0));
                // The MainThreadAction callback is registered on the registry with an argument
                // from p0.d_2.d for the activity.
                controllerRegistry.a(new MainThreadAction(playerController, controllerRegistry, 8), p0.d_2.d(playerActivity));
                break;
            default:
                kd.m_2.e(name, "name");
                kd.m_2.e(binder, "service");
                int i = y4.r_2.n;
                // Room multi-instance invalidation service: local instance or a proxy around the binder
                IInterface iInterfaceQueryLocalInterface = binder.queryLocalInterface(y4.f_2.l);
                y4.f_2 invalidationService;
                // A local instance is used directly. Anything else is wrapped in a proxy around
                // the raw binder.
                if (iInterfaceQueryLocalInterface != null && iInterfaceQueryLocalInterface instanceof y4.f_2) {
                    invalidationService = (y4.f_2) iInterfaceQueryLocalInterface;
                } else {
                    y4.e_2 proxy = new y4.e_2();
                    invalidationService = proxy;
                    proxy.m = binder;
                }
                y4.q_2 client = (y4.q_2) target;
                client.g = invalidationService;
                try {
                    // On RemoteException only a warning is logged. client.g stays set while
                    // client.f keeps its old value.
                    client.f = invalidationService.U(client.j, client.a);
                } catch (RemoteException e) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 0:
                // For kind 0 a disconnect changes no controller state; the player and connection
                // fields stay as they were.
                kd.m_2.e(name, "p0");
                break;
            default:
                kd.m_2.e(name, "name");
                ((y4.q_2) this.target).g = null;
                break;
        }
    }
}
