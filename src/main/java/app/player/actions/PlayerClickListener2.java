/*
 * Click listener whose kind picks one of five player controls on a shared PlayerController. Kinds
 * 0 and 1 both clear repeat, save the current item's position and pause. Kind 0 then reports the
 * playback state to the navigator, while kind 1 posts a MainThreadAction of kind 5 on the
 * activity's UI thread. Kinds 2 and 3 step the speed up or down, and any other kind cycles repeat
 * mode and shows a toast for the result.
 */
package app.player.actions;

import android.view.View;

import kr.co.selrifen.ui.player.PlayerActivity;

import tasks.MainThreadAction;

public final class PlayerClickListener2 implements View.OnClickListener {

    public final int kind;

    public final PlayerController controller;

    public PlayerClickListener2(PlayerController playerController, int kind) {
        this.kind = kind;
        this.controller = playerController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerController controller = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                controller.resetRepeat();
                // Position is saved before pausing, so the stored value is the one at the moment
                // of the click.
                PlayerController.savePosition(controller, controller.currentItem, null, false);
                controller.pausePlayback();
                PlayerNavigator playerNavigator = controller.callbacks;
                if (playerNavigator != null) {
                    playerNavigator.notifyPlaybackState(true);
                }
                return;
            case 1:
                PlayerController controller2 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller2, "this$0");
                controller2.resetRepeat();
                PlayerController.savePosition(controller2, controller2.currentItem, null, false);
                controller2.pausePlayback();
                PlayerNavigator playerNavigator2 = controller2.callbacks;
                if (playerNavigator2 != null) {
                    PlayerActivity playerActivity = playerNavigator2.activity;
                    // The UI action is skipped when the activity is finishing, is destroyed or has
                    // isReleased set.
                    if (!playerActivity.isFinishing() && !playerActivity.isDestroyed() && !playerActivity.isReleased) {
                        playerActivity.runOnUiThread(new MainThreadAction(playerActivity, playerNavigator2, 5));
                    }
                    return;
                }
                return;
            case 2:
                PlayerController controller3 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller3, "this$0");
                // setSpeed reads speedValue after adjustSpeed, so it applies whatever value
                // adjustSpeed left there rather than the raw sum.
                controller3.adjustSpeed(controller3.speedValue + 0.1f);
                controller3.setSpeed(controller3.speedValue);
                return;
            case 3:
                PlayerController controller4 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller4, "this$0");
                controller4.adjustSpeed(controller4.speedValue - 0.1f);
                controller4.setSpeed(controller4.speedValue);
                return;
            default:
                PlayerController controller5 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller5, "this$0");
                // cycleRepeatMode(true) returns an enum; ordinals 1 to 4 each show their own
                // toast, and any other ordinal, including 0, shows nothing.
                switch (controller5.cycleRepeatMode(true).ordinal()) {
                    case 1:
                        controller5.showToast("구간반복이 해제되었습니다.");
                        break;
                    case 2:
                        controller5.showToast("구간반복이 설정되었습니다.");
                        break;
                    case 3:
                        controller5.showToast("반복 구간 설정은 1초 이상 설정하셔야 합니다.");
                        break;
                    case 4:
                        controller5.showToast("반복할 구간을 선택하세요.");
                        break;
                }
                return;
        }
    }
}
