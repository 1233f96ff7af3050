/*
 * Coroutine body that turns off the activity's dim overlay. It keeps only the activity, so create
 * can rebuild it for each launch, and it finishes in one step without suspending.
 */
package app.bridge2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kr.co.selrifen.BaseWebActivity;

// Coroutine body that hides the dim overlay of the activity.
public final class LoadingResetJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseWebActivity activity;

    public LoadingResetJob(BaseWebActivity baseWebActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseWebActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Creates a fresh instance bound to the new continuation, since a SuspendLambda instance
        // carries its own run state.
        return new LoadingResetJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The result of invokeSuspend is not returned; Unit is returned directly, which holds
        // because the body never suspends.
        LoadingResetJob job = (LoadingResetJob) create(p1, (Continuation) p2);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.activity.setDimVisible(false);
        return Unit.INSTANCE;
    }
}
