/*
 * Passes one captured percent to a Function1 as a coroutine body. QaImageUploader launches one on
 * the main dispatcher each time its whole-percent progress changes. create copies the callback and
 * value onto a new continuation, and invoke runs that copy immediately.
 */
package app.content;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressNotifierB extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;
    public final int progress;


    public ProgressNotifierB(
            Function1 callback,
            int percent,
            Continuation continuation
    ) {

        super(2, continuation);

        this.callback = callback;
        progress = percent;
    }

    @Override
    public final Continuation create(
            Object value,
            Continuation continuation
    ) {

        // Both fields are final and copied, so each launched instance reports exactly the value it
        // was built with.
        return new ProgressNotifierB(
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

        return ((ProgressNotifierB) create(
                (CoroutineScope) p1,
                (Continuation) p2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object result
    ) {

        // A failure result is rethrown here, before any callback runs.
        ResultKt.throwOnFailure(result);

        if (callback != null) {
            // Skipped when callback is null; otherwise the int is boxed and passed once.
            callback.invoke(progress);
        }

        return Unit.INSTANCE;
    }
}
