package app.content;

import app.bridge2.LambdaSwitch;

import context.Continuation;

import core.ContentInfo;

import functions.Function2;

import results.ViewSelectionUtil;

import suspension.SuspendLambda;

import tasks.CoroutineScope;

/**
 * Coroutine body that hands one percent value to a LambdaSwitch. QaImageUploader launches it on
 * the main dispatcher.
 */
public final class ProgressNotifierB extends SuspendLambda implements Function2 {

    public final LambdaSwitch callback;
    public final int progress;


    public ProgressNotifierB(
            LambdaSwitch callback,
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

        // The new instance copies callback and progress; the scope argument is not kept.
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
        )).invokeSuspend(ContentInfo.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(
            Object result
    ) {

        // Rethrows if the coroutine was resumed with a failure.
        ViewSelectionUtil.throwOnFailure(result);

        // A null callback is allowed; the progress is then dropped.
        if (callback != null) {
            callback.invoke(progress);
        }

        return ContentInfo.INSTANCE;
    }
}
