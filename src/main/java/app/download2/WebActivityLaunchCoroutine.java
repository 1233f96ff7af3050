/*
 * Two-argument suspend lambda that runs in a coroutine scope, calls i5_2.p on the captured
 * activity with false, and returns that call's result.
 */
package app.download2;

import com.google.android.gms.internal.measurement.i5_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kr.co.selrifen.BaseWebActivity;

public final class WebActivityLaunchCoroutine extends SuspendLambda implements Function2 {
    public final BaseWebActivity activity;

    public WebActivityLaunchCoroutine(BaseWebActivity baseWebActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseWebActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same activity and the new continuation, so
        // separate launches do not share lambda state.
        return new WebActivityLaunchCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WebActivityLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // a.a_2.A is applied to the incoming result first. The body has a single step, so whatever
        // i5_2.p returns goes straight back to the caller.
        a.a_2.A(obj);
        return i5_2.p(this.activity, false);
    }
}
