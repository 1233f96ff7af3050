/*
 * Each invoke creates a new instance tied to the caller's continuation and runs its body straight
 * away. The body rethrows a failed resume value, then calls startMainFlow on the held activity. It
 * completes with Unit without suspending.
 */
package app.main.flow;

import kr.co.selrifen.ui.main.MainActivity;

/**
 * Suspend body launched once the core service has started (AppLifecycleObserver kind 0): runs
 * the main screen's start flow.
 */
public final class MainStartLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainStartLambda(MainActivity mainActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new MainStartLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainStartLambda mainStartLambda = (MainStartLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        // invokeSuspend here always returns Unit, so returning the local Unit gives the same
        // result as returning its value.
        mainStartLambda.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value stops here, before startMainFlow runs.
        kotlin.ResultKt.throwOnFailure(obj);
        this.activity.startMainFlow();
        return kotlin.Unit.INSTANCE;
    }
}
