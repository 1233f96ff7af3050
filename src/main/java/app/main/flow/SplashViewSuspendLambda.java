package app.main.flow;

import app.download.ui.MainContentBaseBinding;
import app.download.ui.SplashBaseBinding;

import kr.co.selrifen.ui.main.MainActivity;
import kr.co.selrifen.widget.EBSiSplashView;

import splash.SplashAnimationLambda;

/**
 * Suspend body that starts the splash animation. It does so only if the whole binding chain down
 * to the splash view exists.
 */
public final class SplashViewSuspendLambda extends bd.h_2 implements jd.c_2 {
    public final MainActivity activity;

    public SplashViewSuspendLambda(MainActivity mainActivity, zc.c_2 completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 completion) {
        return new SplashViewSuspendLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SplashViewSuspendLambda splashViewSuspendLambda = (SplashViewSuspendLambda) create((bg.w_2) obj, (zc.c_2) obj2);
        vc.s_2 kotlinUnit = vc.s_2.a;
        // invoke runs the body synchronously on a fresh copy and always returns Unit.
        splashViewSuspendLambda.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        MainContentBaseBinding mainContentBaseBinding = this.activity.mainBinding;
        if (mainContentBaseBinding != null) {
            SplashBaseBinding splashBaseBinding = mainContentBaseBinding.splashBinding;
            if (splashBaseBinding != null) {
                EBSiSplashView eBSiSplashView = splashBaseBinding.splashView;
                if (eBSiSplashView != null) {
                    ig.e_2 dispatcher = bg.i0_2.a;
                    // The animation launches in a scope created here, not in
                    // activity.coroutineScope.
                    bg.z_2.q(bg.z_2.b(gg.o_2.a), null, null, new SplashAnimationLambda(eBSiSplashView, null), 3);
                }
            }
        }
        return vc.s_2.a;
    }
}
