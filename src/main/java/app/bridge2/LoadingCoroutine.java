/*
 * Coroutine body that calls setDimVisible(true) on the activity and finishes without suspending.
 */
package app.bridge2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kr.co.selrifen.BaseWebActivity;

public final class LoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseWebActivity activity;

    public LoadingCoroutine(BaseWebActivity baseWebActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = baseWebActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only the activity reference is carried into the new instance, so every launch acts on
        // that same activity.
        return new LoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadingCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in is rethrown here, before setDimVisible is reached.
        ResultKt.throwOnFailure(obj);
        this.activity.setDimVisible(true);
        return Unit.INSTANCE;
    }
}
