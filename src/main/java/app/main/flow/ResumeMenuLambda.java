/*
 * A coroutine body that turns on the loading indicator and restarts the main flow of the captured
 * MainActivity. invoke creates a fresh instance through create and runs its body at once,
 * returning Unit.
 */
package app.main.flow;

import kr.co.selrifen.ui.main.MainActivity;

public final class ResumeMenuLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ResumeMenuLambda(MainActivity mainActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ResumeMenuLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResumeMenuLambda resumeMenuLambda = (ResumeMenuLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        resumeMenuLambda.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the activity is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        int noFlags = MainActivity.NO_FLAGS;
        MainActivity mainActivity = this.activity;
        // Loading is switched on before startMainFlow, so the indicator is already showing when
        // that flow begins.
        mainActivity.setLoading(true);
        mainActivity.startMainFlow();
        return kotlin.Unit.INSTANCE;
    }
}
