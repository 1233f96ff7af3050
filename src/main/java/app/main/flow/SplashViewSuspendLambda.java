/*
 * A coroutine body that finds the splash view through the activity's main binding and then its
 * splash binding, and starts the splash animation as a separate coroutine. If any link in that
 * chain is null, it does nothing. invoke creates a fresh instance through create and runs the body
 * directly.
 */
package app.main.flow;

import app.download.ui.MainContentBaseBinding;
import app.download.ui.SplashBaseBinding;

import kr.co.selrifen.ui.main.MainActivity;
import kr.co.selrifen.widget.EBSiSplashView;

import splash.SplashAnimationLambda;

public final class SplashViewSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public SplashViewSuspendLambda(MainActivity mainActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new SplashViewSuspendLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashViewSuspendLambda splashViewSuspendLambda = (SplashViewSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        splashViewSuspendLambda.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any binding is read.
        kotlin.ResultKt.throwOnFailure(obj);
        // Each nullable link is checked in turn, so an activity whose main binding is not yet set
        // simply skips the animation.
        MainContentBaseBinding mainContentBaseBinding = this.activity.mainBinding;
        if (mainContentBaseBinding != null) {
            SplashBaseBinding splashBaseBinding = mainContentBaseBinding.splashBinding;
            if (splashBaseBinding != null) {
                EBSiSplashView eBSiSplashView = splashBaseBinding.splashView;
                if (eBSiSplashView != null) {
                    // The animation launches on the main dispatcher in
                    // activity.coroutineScope.
                    kotlinx.coroutines.BuildersKt.launch(this.activity.coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SplashAnimationLambda(eBSiSplashView, null));
                }
            }
        }
        // Returns without waiting for the animation. The launched coroutine keeps running after
        // this body finishes.
        return kotlin.Unit.INSTANCE;
    }
}
