/*
 * Runnable whose kind picks one player-side step on a shared PlayerController, mostly view or
 * popup updates. The default kind runs only while the session controller is active. It saves the
 * current position and, for subject playback, sends a history record once the play time reaches 51
 * percent of the item's duration. It then schedules the controls to hide.
 */
package app.player.actions;

import android.widget.PopupWindow;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import media.MediaInfo;

public final class PlayerTask implements Runnable {

    public final int kind;

    public final PlayerController controller;

    public PlayerTask(PlayerController playerController, int kind) {
        this.kind = kind;
        this.controller = playerController;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerController controller = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                ExoPlayer player = controller.player;
                PlayerView playerView = controller.playerView;
                // The control view takes the PlayerView's player back out, so both refer to the
                // same player after this step.
                playerView.setPlayer(player);
                controller.controlView.setPlayer(playerView.getPlayer());
                return;
            case 1:
                PlayerController controller2 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller2, "this$0");
                PopupWindow popupWindow = controller2.seekPopup;
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // The popup reference is cleared whether or not the popup was showing, and
                    // seekInProgress is reset even when there was no popup.
                    controller2.seekPopup = null;
                }
                controller2.seekInProgress = false;
                return;
            case 2:
                PlayerController controller3 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller3, "this$0");
                controller3.loadMetadataAsync();
                return;
            case 3:
                PlayerController controller4 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller4, "this$0");
                controller4.seekInProgress = false;
                // The update is launched in the activity's lifecycle scope, so it is cancelled
                // when the activity is destroyed.
                AudioLevelUpdater.launchUpdate(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(controller4.activity), controller4);
                return;
            case 4:
                PlayerController controller5 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller5, "this$0");
                controller5.hideControls(false);
                return;
            default:
                PlayerController controller6 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller6, "this$0");
                androidx.media3.session.MediaController controllerContext = controller6.session;
                // The step continues if the session is playing, or its playback state is 3 or 2,
                // or it has command 1 available and is playing; with a null session it returns.
                if (controllerContext == null || !controllerContext.isPlaying()) {
                    androidx.media3.session.MediaController controllerContext2 = controller6.session;
                    if ((controllerContext2 == null || (controllerContext2.getPlaybackState() != 3 && controllerContext2.getPlaybackState() != 2 && !controllerContext2.isPlaying())) && ((controllerContext = controller6.session) == null || !controllerContext.getAvailableCommands().contains(1) || !controllerContext.isPlaying())) {
                        return;
                    }
                }
                // savePosition returns an elapsed time that is added to totalPlayTime for the
                // threshold test below.
                long elapsed = PlayerController.savePosition(controller6, controller6.currentItem, null, true);
                ExoPlayer exoPlayer = controller6.player;
                if (exoPlayer != null && exoPlayer.isPlaying()) {
                    MediaInfo mediaInfo = controller6.currentItem;
                    if (mediaInfo != null) {
                        // Only subject playback with a positive duration is counted, which also
                        // keeps the 51 percent test from running against zero.
                        if (controller6.getPlayType().ordinal() == PlayerType.TYPE_SUBJECT.ordinal() && mediaInfo.duration > 0) {
                            boolean historySent = mediaInfo.sendHalfHistory;
                            long totalPlayTime = mediaInfo.totalPlayTime;
                            // threshold: more than 51% of the duration played
                            if (!historySent) {
                                if (totalPlayTime > mediaInfo.duration * 0.51d) {
                                    mediaInfo.sendHalfHistory = true;
                                }
                                historySent = mediaInfo.sendHalfHistory;
                            }
                            if (!historySent && totalPlayTime + elapsed >= 0.51d * mediaInfo.duration) {
                                PlayerNavigator playerNavigator = controller6.callbacks;
                                if (playerNavigator != null) {
                                    playerNavigator.activity.recordHistory(false, false, sent -> null);
                                }
                            }
                        }
                    }
                    // Hide is scheduled only while the ExoPlayer is playing.
                    controller6.scheduleHide(false);
                }
                return;
        }
    }
}
