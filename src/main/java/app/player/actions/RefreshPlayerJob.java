/*
 * Coroutine body that asks the activity's player controller for its next item and returns that as
 * the result, or null when the activity has no controller.
 */
package app.player.actions;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class RefreshPlayerJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerActivity activity;

    public RefreshPlayerJob(PlayerActivity playerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RefreshPlayerJob(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the controller is read.
        kotlin.ResultKt.throwOnFailure(obj);
        PlayerController    con = this.activity.playerController;
        if (con != null)
            return PlayerController.findNextItem(con, null, 2);
        return null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs its body with Unit as the resume
        // value.
        return ((RefreshPlayerJob) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
