package tasks;

import android.view.View;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionResult;

import com.google.common.util.concurrent.ListenableFuture;

import app.player.actions.PlayerController;
import app.player.actions.PlayerMenuProvider;
import app.player.actions.PlayerNavigator;
import kotlin.jvm.functions.Function1;
import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;

/**
 * The player's small runnables, posted to the main thread or run by a future's main executor; kind
 * picks the body: 5 moves to the previous item, 7 shows the audio cover for an mp3 item only, 8
 * takes the connected MediaController as the controller's session, binds the controls to the
 * service's player (which replays the current item if the player stopped) and, on the first
 * connection, starts loading the lecture or list (PlayerMenuProvider 0), 16 hands the speed the service
 * reports ("playSpeed") to the callback.
 */
public final class MainThreadAction implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public MainThreadAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        try {
            switch (kind) {
                case 5:
                    ((PlayerNavigator) second).moveToPrevious();
                    return;
                case 7: {
                    PlayerActivity activity = (PlayerActivity) first;
                    boolean mp3 = ((MediaInfo) second).mp3Media;
                    activity.binding.audioCover.setVisibility(mp3 ? View.VISIBLE : View.GONE);
                    return;
                }
                case 8: {
                    PlayerController controller = (PlayerController) first;
                    boolean firstConnection = controller.session == null;
                    controller.session = ((ListenableFuture<MediaController>) second).get();
                    controller.bindListeners();
                    if (firstConnection) new PlayerMenuProvider(controller.activity, 0).invoke();
                    return;
                }
                case 16: {
                    SessionResult result = ((ListenableFuture<SessionResult>) first).get();
                    if (result.resultCode == SessionResult.RESULT_SUCCESS) {
                        ((Function1<Object, ?>) second).invoke(result.extras.getFloat("playSpeed", 1f));
                    }
                    return;
                }
                default:
                    throw new IllegalArgumentException("kind " + kind);
            }
        } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
