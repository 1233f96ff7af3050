/*
 * Zero-argument callback whose kind picks one of three actions on a shared PlayerController. Kind
 * 0 resets the control view and sets its count to zero. Kind 1 builds a PlayerTask of kind 5 and
 * any other kind builds one of kind 4; in both cases the task is returned without being run.
 */
package app.player.actions;

import kr.co.selrifen.ui.player.view.PlayerControlView;

public final class ControlViewAction implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;

    public final PlayerController controller;

    public ControlViewAction(PlayerController playerController, int kind) {
        this.kind = kind;
        this.controller = playerController;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns Unit, but the other kinds return the new Runnable, so the caller decides
        // when and where it runs.
        switch (this.kind) {
            case 0:
                PlayerController controller = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
                PlayerControlView playerControlView = controller.controlView;
                playerControlView.reset();
                playerControlView.setControlViewCount(0);
                return kotlin.Unit.INSTANCE;
            case 1:
                PlayerController controller2 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller2, "this$0");
                return new PlayerTask(controller2, 5);
            default:
                PlayerController controller3 = this.controller;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller3, "this$0");
                return new PlayerTask(controller3, 4);
        }
    }
}
