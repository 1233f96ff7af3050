/*
 * A two-argument suspend block whose body runs to its end without suspending. Each invoke builds a
 * fresh copy bound to the given continuation and runs invokeSuspend on it at once. That call
 * rethrows a failed resume value, then hands the stored task to the activity's runAfterSplash. The
 * scope argument is cast but not kept.
 */
package app.main.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kr.co.selrifen.ui.main.MainActivity;

/**
 * Defers a bottom-tab task while the splash is up: the task runs when the splash goes
 * (MainActivity.runAfterSplash), or at once if it is already gone.
 */
public final class DelayedTaskLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public final Function0 task;

    public DelayedTaskLambda(MainActivity mainActivity, Function0 task, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.activity = mainActivity;
        this.task = task;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedTaskLambda(this.activity, this.task, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayedTaskLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is thrown here, so the task is never handed over
        // in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.activity.runAfterSplash(this.task);
        return Unit.INSTANCE;
    }
}
