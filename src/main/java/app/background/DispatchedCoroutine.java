/*
 * Runs a suspend block under the dispatcher taken from the caller's scope and yields the block's
 * result. invoke makes a fresh copy bound to the given scope and runs invokeSuspend. That starts a
 * standalone coroutine executing RunBlockingBlock, which completes a CompletableDeferred. The
 * method then returns the deferred's value directly, or waits through withContext with an
 * EventLoopTask under the same interceptor.
 */
package app.background;

import basics.Unit;
import collections.Intrinsics;
import coroutinecore.ContextDefaults;
import coroutinecore.Continuation;
import coroutinecore.ContinuationInterceptor;
import coroutinecore.ContinuationInterceptorKey;
import coroutinecore.CoroutineContext;
import coroutinecore.Element;
import coroutines.AbstractCoroutine;
import coroutines.CompletableDeferred;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.CoroutineStart;
import coroutines.Dispatchers;
import coroutines.StandaloneCoroutine;
import coroutinesimpl.SuspendLambda;
import functions.Function2;
import scheduling.DefaultScheduler;
import viewselection.ViewSelectionUtil;

public final class DispatchedCoroutine extends SuspendLambda implements Function2 {
    /**
     * The scope bound by create. invokeSuspend casts it to CoroutineScope.
     */
    public Object receiver;
    public final SuspendLambda block;

    public DispatchedCoroutine(Function2 function2, Continuation continuation) {
        super(2, continuation);
        this.block = (SuspendLambda) function2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is returned rather than this one being changed, so the receiver is bound
        // per copy and this object stays reusable.
        DispatchedCoroutine coroutine = new DispatchedCoroutine((Function2) block, continuation);
        coroutine.receiver = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DispatchedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is thrown here, before any work starts.
        ViewSelectionUtil.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        CoroutineContext scopeContext = coroutineScope.getCoroutineContext();
        ContinuationInterceptorKey interceptorKey = ContinuationInterceptorKey.INSTANCE;
        Element element = scopeContext.get(interceptorKey);
        // The scope's context must hold a ContinuationInterceptor, or checkNotNull throws.
        Intrinsics.checkNotNull(element);
        ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
        CompletableDeferred deferred = CoroutineLauncher.newCompletableDeferred();
        CoroutineStart start = CoroutineStart.UNDISPATCHED;
        RunBlockingBlock runBlock = new RunBlockingBlock(deferred, (Function2) block, null);
        CoroutineContext context = CoroutineLauncher.newCoroutineContext(ContextDefaults.INSTANCE, interceptor, true);
        DefaultScheduler defaultDispatcher = Dispatchers.Default;
        // The Default dispatcher is added only when the built context is not Default itself and
        // has no interceptor.
        if (context != defaultDispatcher && context.get(interceptorKey) == null) {
            context = context.plus(defaultDispatcher);
        }
        AbstractCoroutine coroutine = new StandaloneCoroutine(context, true, 1);
        // An UNDISPATCHED start runs runBlock at once on the calling thread until it first
        // suspends, so the deferred may already be complete when the loop condition is checked.
        coroutine.start(start, coroutine, runBlock);
        while (!deferred.isCompleted()) {
            try {
                // Never runs; lets the InterruptedException handler below compile.
                if (false) {
                    throw (InterruptedException) null;
                }
                // While the deferred is incomplete, the wait is handed to an EventLoopTask under
                // the same interceptor. The loop comes round again only after a caught
                // InterruptedException.
                return CoroutineLauncher.withContext(interceptor, new EventLoopTask(deferred, null));
            } catch (InterruptedException unused) {
            }
        }
        // Reached when the deferred completed during the start, returning its value without
        // suspending.
        return deferred.getCompleted();
    }
}
