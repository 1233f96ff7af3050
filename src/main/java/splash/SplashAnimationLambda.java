/*
 * Suspend body that starts the splash view's animation when it runs and then returns Unit. It
 * holds only the view; each run gets a fresh instance.
 */
package splash;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kr.co.selrifen.widget.EBSiSplashView;

/**
 * Coroutine body that starts the splash view's animation (SplashViewSuspendLambda launches it on
 * the main dispatcher).
 */
public final class SplashAnimationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EBSiSplashView splashView;

    public SplashAnimationLambda(EBSiSplashView splashView, Continuation continuation) {
        // Arity 2 matches the two arguments that invoke receives.
        super(2, continuation);
        this.splashView = splashView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance keeps the same view but takes the continuation of this run.
        return new SplashAnimationLambda(this.splashView, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SplashAnimationLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the body is resumed with a failure, that failure is rethrown here and the animation
        // never starts.
        kotlin.ResultKt.throwOnFailure(result);
        this.splashView.startAnimation();
        return Unit.INSTANCE;
    }
}
