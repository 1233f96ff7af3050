package app.player.actions;

import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * What follows the end of an item, on the UI thread: once playback is at its end (or always with
 * autoPlay) the play history is saved and PlaybackCallback decides what plays next.
 */
public final class CompletionTask implements Runnable {
    public final PlayerActivity activity;
    public final boolean autoPlay;
    public final PlayerNavigator navigator;
    public final int kind;

    public CompletionTask(PlayerActivity activity, boolean autoPlay, PlayerNavigator navigator, int kind) {
        this.activity = activity;
        this.autoPlay = autoPlay;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlayerController playerController = activity.playerController;
        if ((playerController != null && playerController.isAtEnd()) || autoPlay) {
            PlayerActivity.exitPlayer$default(activity, false, new PlaybackCallback(activity, navigator, autoPlay), 3);
        }
    }
}
