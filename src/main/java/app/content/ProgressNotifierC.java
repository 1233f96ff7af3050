/*
 * create rebuilds this body with the same callback and value on a new continuation, and invoke
 * runs that copy straight away. The body ends with Unit without suspending. The progress value is
 * fixed at construction and reaches the raw Function1 boxed as an Integer.
 */
package app.content;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that hands one progress value to a Function1 on whatever dispatcher
 * launches it.
 */
public final class ProgressNotifierC extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;
    public final int progress;


    public ProgressNotifierC(
            Function1 callback,
            int progress,
            Continuation continuation
    ) {

        super(2, continuation);

        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public final Continuation create(
            Object value,
            Continuation continuation
    ) {

        // Ignores the scope value; only the captured callback and progress carry over to the copy.
        return new ProgressNotifierC(
                callback,
                progress,
                continuation
        );
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2
    ) {

        return ((ProgressNotifierC) create(
                (CoroutineScope) p1,
                (Continuation) p2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object result
    ) {

        Function1 funcion;

        // A failure result is rethrown before the callback is even read.
        ResultKt.throwOnFailure(result);

        funcion = callback;
        // The callback is read into a local once and invoked only when non-null, so a null
        // callback makes the body a no-op.
        if (funcion != null) {
            funcion.invoke(progress);
        }

        return Unit.INSTANCE;
    }
}
