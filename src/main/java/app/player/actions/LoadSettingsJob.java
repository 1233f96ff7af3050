/*
 * Each call to invoke goes through create, which binds a new instance to the same activity and the
 * new continuation, so no run reuses another's state.
 */
package app.player.actions;


import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * Coroutine block whose result is whether this activity has a network; it does nothing else.
 */
public final class LoadSettingsJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PlayerActivity activity;

    public LoadSettingsJob(PlayerActivity playerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadSettingsJob(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result, before the activity is queried.
        kotlin.ResultKt.throwOnFailure(obj);
        // The boolean is boxed to become the coroutine's result object.
        return this.activity.isNetworkConnected();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSettingsJob) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
