/*
 * Passes a stored success flag to a one-argument callback when run as a coroutine body;
 * SubtitleLoader.notifyResult launches it on the main dispatcher so the callback runs there.
 * invoke makes a fresh copy through create and runs invokeSuspend on it once.
 */
package app.subtitle;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

//!
//! @brief 호출 결과 통보자.
//!
public final class ResultNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    //! 호출 결과 통보용 콜백.
    public final Function1 callback;
    //! 호출 성공/실패 정보.
    public final boolean success;

    public ResultNotifier(Function1 callback, boolean success, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.success = success;
    }

    @Override
    public Object invokeSuspend(Object arg1) {
        kotlin.ResultKt.throwOnFailure(arg1);
        // Boxed because Function1 takes an Object; the callback's return value is ignored.
        callback.invoke(Boolean.valueOf(success));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResultNotifier) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        return new ResultNotifier(this.callback, this.success, continuation);
    }
}
