/*
 * Receives custom session commands from a media3 MediaController and turns them into player UI
 * work: error and network dialogs, next and previous navigation, caption text, and clearing a
 * pause flag. Handlers reach the activity through the controller's callbacks navigator. Each
 * handler that posts to the UI thread first checks that the activity is not finishing or destroyed
 * and that its player is not released. Every command, handled or not, completes at once with
 * RESULT_ERROR_NOT_SUPPORTED, and so does a custom layout request.
 */
package app.player.actions;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import androidx.media3.session.CommandButton;
import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import tasks.MainThreadAction;
import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlaybackEventListener implements MediaController.Listener {

    /**
     * Shared with the controller: caption events write its titleText and pause events clear its
     * wasPlaying flag.
     */
    public final PlayerController playerController;

    public PlaybackEventListener(PlayerController controller) {
        this.playerController = controller;
    }

    @Override
    public final ListenableFuture<SessionResult> onCustomCommand(MediaController controller, SessionCommand command, Bundle bundle) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(bundle, "args");
        String str = command.customAction;
        int hashCode = str.hashCode();
        PlayerActivity p = null;
        // The hash only narrows the choice. Each case then compares the full action string, so an
        // unknown action whose hash happens to match falls to break and is ignored.
        switch (hashCode) {
            case -945671750:
                if (str.equals("eventPlayError")) {
                    // Commands that need the activity are dropped while callbacks is null.
                    PlayerNavigator playerNavigator = this.playerController.callbacks;
                    if (playerNavigator != null) {
                        bundle.getInt("extraErrorReason");
                        p = playerNavigator.activity;
                        if (!p.isFinishing() && !p.isDestroyed() && !p.isPlayerReleased) {
                            // A playback error posts PlayerDialogTask in mode 6 to the UI thread.
                            p.runOnUiThread(new PlayerDialogTask(p, 6));
                        }
                        break;
                    }
                }
                break;
            case -936016472:
                if (str.equals("eventPlayPause")) {
                    boolean extraPlayerBackground = bundle.getBoolean("extraPlayerBackgroundPlay", false);
                    // The flag is cleared only when the controller recorded playback and the pause
                    // came with the background-play extra set; any other pause leaves it as it
                    // was.
                    if (this.playerController.wasPlaying && extraPlayerBackground) {
                        this.playerController.wasPlaying = false;
                        break;
                    }
                }
                break;
            case -30249727:
                if (str.equals("eventPlayNext")) {
                    PlayerNavigator playerNavigator2 = this.playerController.callbacks;
                    if (playerNavigator2 != null) {
                        // Unlike the previous-item event, this calls handleCompletion directly,
                        // without posting to the UI thread or checking the activity lifecycle.
                        playerNavigator2.handleCompletion(true);
                        break;
                    }
                }
                break;
            case -30178239:
                if (str.equals("eventPlayPrev")) {
                    PlayerNavigator playerNavigator3 = this.playerController.callbacks;
                    if (playerNavigator3 != null) {
                        p = playerNavigator3.activity;
                        if (!p.isFinishing() && !p.isDestroyed() && !p.isPlayerReleased) {
                            // The previous-item event posts a MainThreadAction in mode 5 with both
                            // the activity and the navigator.
                            p.runOnUiThread(new MainThreadAction(p, playerNavigator3, 5));
                            break;
                        }
                    }
                }
                break;
            case 136610261:
                if (str.equals("eventCaptionUpdate")) {
                    String extraCaptionUpdate = bundle.getString("extraCaptionUpdate", null);
                    // A missing caption arrives as null and is treated as empty, so it clears the
                    // text just as a blank one does.
                    if (extraCaptionUpdate == null) {
                        extraCaptionUpdate = "";
                    }
                    boolean extraPlayerBackgroundPlay1 = kotlin.text.StringsKt.isBlank(extraCaptionUpdate);
                    PlayerController playerController1 = this.playerController;
                    if (extraPlayerBackgroundPlay1) {
                        playerController1.titleText.setText("");
                        break;
                    } else {
                        SpannableString spannableString = new SpannableString(extraCaptionUpdate);
                        // The span covers the whole caption from 0 to its length with a
                        // half-transparent black background, which is the 0x80 alpha of the ARGB
                        // colour.
                        spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#80000000")), 0, spannableString.length(), 0);
                        playerController1.titleText.setText(spannableString);
                        break;
                    }
                }
                break;
            case 257777628:
                if (str.equals("eventNetworkErrorButConnected")) {
                    PlayerNavigator playerNavigator4 = this.playerController.callbacks;
                    if (playerNavigator4 != null) {
                        p = playerNavigator4.activity;
                        if (!p.isFinishing() && !p.isDestroyed() && !p.isPlayerReleased) {
                            // Both network events use PlayerTaskRunnable mode 1 and differ only in
                            // its flag. Here true leads to exiting the player, while the plain
                            // network error passes false, which shows the offline dialog.
                            p.runOnUiThread(new PlayerTaskRunnable(p, true, 1));
                        }
                        break;
                    }
                }
                break;
            case 1739613236:
                if (str.equals("eventNetworkError")) {
                    PlayerNavigator playerNavigator5 = this.playerController.callbacks;
                    if (playerNavigator5 != null) {
                        p = playerNavigator5.activity;
                        if (!p.isFinishing() && !p.isDestroyed() && !p.isPlayerReleased) {
                            p.runOnUiThread(new PlayerTaskRunnable(p, false, 1));
                            break;
                        }
                    }
                }
                break;
        }
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    public final void G() {
    }

    public final void a() {
    }

    @Override
    public final ListenableFuture<SessionResult> onSetCustomLayout(MediaController controller, List<CommandButton> items) {
        // Custom layouts are refused and none of the given buttons is applied.
        return Futures.immediateFuture(new SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED));
    }

    public final void l() {
    }

    public final void z() {
    }
}
