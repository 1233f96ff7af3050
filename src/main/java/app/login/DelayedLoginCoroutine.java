/*
 * Coroutine body that sets the session's newAlarmCount. It posts the stored number while
 * userIdLive is true and 0 otherwise, so a logged-out state always reads 0. create binds the same
 * owner and number to a fresh instance for each start, and invoke runs the body once with Unit.
 * The body has no suspension point.
 */
package app.login;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import appui.UiUtilsKt;

public final class DelayedLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Posted as the alarm count when the user is logged in. Nothing in this class waits on it.
     */
    public final int delayMillis;
    public final LoginViewModel owner;

    public DelayedLoginCoroutine(LoginViewModel loginViewModel, int i, Continuation continuation) {
        super(2, continuation);
        this.owner = loginViewModel;
        this.delayMillis = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedLoginCoroutine(this.owner, this.delayMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DelayedLoginCoroutine delayedLoginCoroutine = (DelayedLoginCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        delayedLoginCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any state is read.
        ResultKt.throwOnFailure(obj);
        LoginViewModel loginViewModel = this.owner;
        // areEqual with TRUE also treats a null value as logged out.
        if (Intrinsics.areEqual(loginViewModel.userIdLive.getValue(), Boolean.TRUE)) {
            UiUtilsKt.postValueIfChanged(loginViewModel.getSession().newAlarmCount, new Integer(this.delayMillis));
        } else {
            UiUtilsKt.postValueIfChanged(loginViewModel.getSession().newAlarmCount, new Integer(0));
        }
        return Unit.INSTANCE;
    }
}
