/*
 * Serves two player buttons with one listener class, chosen by kind; each branch uses the stored
 * activity and its layout binding. Kind 0 pauses playback and hands a PlayerActionHandler to
 * checkSubjectAccess. Any other kind hides the controls, stops playback and exits the player, with
 * a flag that depends on whether the play type is audio.
 */
package app.player.actions;

import android.view.View;

import app.download.ui.PlayerLayoutBinding;
import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlayerButtonListener implements View.OnClickListener {
    public final int kind;
    public final PlayerActivity activity;
    public final PlayerLayoutBinding binding;

    public PlayerButtonListener(PlayerActivity activity, PlayerLayoutBinding binding, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        PlayerLayoutBinding binding = this.binding;
        PlayerActivity activity = this.activity;
        switch(this.kind) {
            case 0: {
                boolean var0 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                PlayerController controller = activity.playerController;
                if(controller != null) {
                    // Playback is paused before checkSubjectAccess is called. A missing controller
                    // just skips the pause.
                    controller.pausePlayback();
                }

                PlayerActionHandler v1 = new PlayerActionHandler(binding, activity);
                activity.checkSubjectAccess(v1);
                return;
            }
            default: {
                boolean var0_1 = PlayerActivity.isResumed;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                boolean firstType = false;
                PlayerController controller = activity.playerController;
                if(controller != null) {
                    // Controls are hidden and playback stopped before exitPlayer runs, each step
                    // skipped if the controller is null.
                    controller.hideControls(false);
                }

                PlayerController controller1 = activity.playerController;
                if(controller1 != null) {
                    controller1.stopPlayback();
                }

                PlayerType v0_1 = activity.playType;
                // isAudio true sets firstType, so exitPlayer gets false for audio play types and
                // true for all others. A PlayerActionHandler built with kind 2 is passed along
                // with it.
                switch(v0_1.isAudio() ? 1 : 0) {
                    case 1:
                        firstType = true;
                        break;
                    default:
                        break;
                }
                PlayerActivity.exitPlayer(activity, !firstType, new PlayerActionHandler(activity, binding, 2), 2);
                return;
            }
        }
    }
}
