/*
 * Runnable that reacts to an int action code on a PlayerActivity, with the kind fixed by which
 * constructor is used. Kind 0 turns on fullscreen for action 0. Kind 1 handles action 6 by
 * scheduling a delayed overlay show. It handles actions 2 and 3 by updating the audio cover,
 * cancelling that pending show and hiding the overlay, and does nothing for other actions.
 */
package app.player.actions;

import android.os.Handler;

import app.download.ui.PlayerLayoutBinding;

import kr.co.selrifen.ui.player.PlayerActivity;

import media.MediaInfo;

public final class VisibilityTask implements Runnable {

    public final int action;

    public final PlayerActivity activity;
    public final int kind;

    /**
     * The argument order (activity, action) gives kind 0, and the other constructor's order
     * (action, activity) gives kind 1.
     */
    public VisibilityTask(PlayerActivity playerActivity, int i) {
        this.kind = 0;
        this.activity = playerActivity;
        this.action = i;
    }

    @Override
    public final void run() {
        int i = this.action;
        PlayerActivity playerActivity = this.activity;
        switch (this.kind) {
            case 0:
                boolean z = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                // Kind 0 turns on fullscreen only for action 0, only while the activity is not
                // finishing, and only in landscape.
                if (!playerActivity.isFinishing() && playerActivity.isLandscape() && i == 0) {
                    PlayerController playerController = playerActivity.playerController;
                    if (playerController != null) {
                        playerController.setFullscreen(true);
                        break;
                    }
                }
                break;
            default:
                kotlin.Lazy handlerLazy = playerActivity.playbackSpeeds;
                if (i != 2 && i != 3) {
                    // Only one pending show is kept, so action 6 does nothing while actionHelper
                    // is set. The task is kind 4, which reposts kind 5 to the UI thread after the
                    // 200 ms delay.
                    if (i == 6 && playerActivity.actionHelper == null) {
                        PlayerDialogTask playerDialogTask = new PlayerDialogTask(playerActivity, 4);
                        playerActivity.actionHelper = playerDialogTask;
                        ((Handler) handlerLazy.getValue()).postDelayed(playerDialogTask, 200L);
                        break;
                    }
                } else {
                    PlayerLayoutBinding layoutBinding = playerActivity.binding;
                    if (layoutBinding == null) {
                        // Reading binding before it is set throws instead of continuing with a
                        // null layout.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("layoutBinding");
                        throw null;
                    }
                    PlayerController playerController2 = playerActivity.playerController;
                    MediaInfo mediaInfo = playerController2 != null ? playerController2.currentItem : null;
                    // The audio cover is VISIBLE (0) only for a current item with mp3Media set and
                    // GONE (8) otherwise.
                    layoutBinding.audioCover.setVisibility((mediaInfo == null || !Boolean.valueOf(mediaInfo.mp3Media).booleanValue()) ? 8 : 0);
                    Runnable runnable = playerActivity.actionHelper;
                    if (runnable != null) {
                        ((Handler) handlerLazy.getValue()).removeCallbacks(runnable);
                        playerActivity.actionHelper = null;
                    }
                    playerActivity.setOverlayVisible(false);
                    break;
                }
                break;
        }
    }

    public VisibilityTask(int i, PlayerActivity playerActivity) {
        this.kind = 1;
        this.action = i;
        this.activity = playerActivity;
    }
}
