/*
 * Service connection that, once the player service binds, points a PlayerController at that
 * service's player and then builds a media session controller for it. On connect it casts the
 * binder to ServiceBinder. It swaps the service's player into the PlayerView and the control view
 * only when it differs from the player already shown. It then builds a MediaController
 * asynchronously, with the controller's seek listener and the main looper. The finished controller
 * is handed over through a MainThreadAction of kind 8 run on the main executor.
 */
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

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.player.PlayerActivity;
import kr.co.selrifen.ui.player.service.MediaService;

import androidx.media3.session.SessionToken;

import app.firebase.ServiceBinder;

import tasks.MainThreadAction;

/**
 * Kind 0, the only kind, binds a PlayerController to the MediaService: its player and a MediaController.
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
                Intrinsics.checkNotNullParameter(name, "className");
                Intrinsics.checkNotNullParameter(binder, "binder");
                PlayerController playerController = (PlayerController) target;
                // Records this connection on the controller as the active one.
                playerController.serviceConnection = this;
                // The cast assumes the bound service returns a ServiceBinder; any other IBinder
                // throws ClassCastException here.
                ServiceBinder serviceBinder = (ServiceBinder) binder;
                PlayerView playerView = playerController.playerView;
                androidx.media3.common.Player currentPlayer = playerView.getPlayer();
                MediaService mediaService = serviceBinder.service;
                // Comparing first avoids resetting both views when the PlayerView already holds
                // the service's player.
                if (!Intrinsics.areEqual(currentPlayer, mediaService.getPlayer())) {
                    playerController.player = mediaService.getPlayer();
                    playerView.setPlayer(playerController.player);
                    playerController.controlView.setPlayer(playerView.getPlayer());
                }
                Objects.toString(mediaService.getMediaSession().getToken());
                SessionToken token = mediaService.getMediaSession().getToken();
                Intrinsics.checkNotNullExpressionValue(token, "getToken(...)");
                PlayerActivity playerActivity = playerController.activity;
                Looper looper = Looper.getMainLooper();
                PlaybackEventListener playbackEventListener = playerController.seekListener;
                playbackEventListener.getClass();
                // buildAsync returns at once and the controller is usable only once the future
                // completes, which is why the listener below delivers it rather than this method.
                com.google.common.util.concurrent.ListenableFuture<androidx.media3.session.MediaController> controllerRegistry =
                        new androidx.media3.session.MediaController.Builder(playerActivity, token)
                                .setListener(playbackEventListener).setApplicationLooper(looper).buildAsync();
                // MainThreadAction 8 hands the connected controller to the PlayerController on the main thread.
                controllerRegistry.addListener(new MainThreadAction(playerController, controllerRegistry, 8), androidx.core.content.ContextCompat.getMainExecutor(playerActivity));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Disconnection only checks the name argument; the player and session fields on the
        // controller are left as they are.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(name, "p0");
                break;
            default:
                break;
        }
    }
}
