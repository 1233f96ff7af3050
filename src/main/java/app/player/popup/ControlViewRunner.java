/*
 * A Runnable that acts on a PlayerControlView: variant 0 refreshes its progress, and any other
 * variant hides it.
 */
package app.player.popup;

import kr.co.selrifen.ui.player.view.PlayerControlView;

public final class ControlViewRunner implements Runnable {
    public final int variant;
    public final PlayerControlView view;

    /**
     * The action is chosen by the integer alone, so every value other than 0 means hide.
     */
    public ControlViewRunner(PlayerControlView playerControlView, int i) {
        this.variant = i;
        this.view = playerControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        PlayerControlView playerControlView = this.view;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerControlView, "this$0");
                playerControlView.updateProgress();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerControlView, "this$0");
                playerControlView.hide();
                return;
        }
    }
}
