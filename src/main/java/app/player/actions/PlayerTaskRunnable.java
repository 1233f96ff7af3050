/*
 * Runs one of three small tasks chosen by mode. Mode 0 may enter fullscreen and mode 1 handles a
 * network failure. Any other mode sets skip-silence on an ExoPlayer, using the boolean as the
 * wanted value.
 */
package app.player.actions;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlayerTaskRunnable implements Runnable {
    /**
     * Typed as Object because its class depends on mode, a PlayerActivity for modes 0 and 1; a
     * wrong pairing fails with ClassCastException inside run.
     */
    public final Object activity;
    public final boolean isConnected;
    public final int mode;

    public PlayerTaskRunnable(Object activity, boolean isConnected, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.isConnected = isConnected;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                boolean isResumed = PlayerActivity.isResumed;
                PlayerActivity activity = (PlayerActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Fullscreen is entered only for a live activity, in landscape, and when
                // the connected flag is set.
                if (!activity.isFinishing()) {
                    if (activity.isLandscape() && this.isConnected) {
                        PlayerController playerController = activity.playerController;
                        if (playerController != null) {
                            playerController.setFullscreen(true);
                        }
                    }
                }
                return;
            }
            case 1: {
                PlayerActivity activity_a = (PlayerActivity) this.activity;
                boolean isResumed_a  =PlayerActivity.isResumed;
                boolean isConnected_a = this.isConnected;
                // The overlay is hidden before either branch. When the flag is true, the player
                // exits through a PlayerViewCallback in mode 20; when false, the offline dialog is
                // shown instead.
                activity_a.setOverlayVisible(false);
                if (isConnected_a) {
                    PlayerActivity.exitPlayer$default(activity_a, false, new PlayerViewCallback(activity_a, 20), 3);
                } else {
                    activity_a.showOfflineDialog();
                }
                return;
            }
            default: {
                // In this mode, the activity field holds an ExoPlayer, not a PlayerActivity.
                androidx.media3.exoplayer.ExoPlayer player = (androidx.media3.exoplayer.ExoPlayer) this.activity;
                // Skip-silence is written only when it differs from the flag, so repeating the
                // call with the same value leaves the player untouched.
                if (player.getSkipSilenceEnabled() != this.isConnected) {
                    player.setSkipSilenceEnabled(this.isConnected);
                }

                return;
            }
        }
    }
}
