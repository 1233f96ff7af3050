package app.main.flow;

import kr.co.selrifen.ui.main.MainActivity;

/**
 * Re-enters the main flow with the loading indicator on. Loading is set before startMainFlow runs.
 */
public final class ResumeMenuLambda extends bd.h_2 implements jd.c_2 {
    public final MainActivity activity;

    public ResumeMenuLambda(MainActivity mainActivity, zc.c_2 completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 completion) {
        return new ResumeMenuLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResumeMenuLambda resumeMenuLambda = (ResumeMenuLambda) create((bg.w_2) obj, (zc.c_2) obj2);
        vc.s_2 kotlinUnit = vc.s_2.a;
        resumeMenuLambda.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        int noFlags = MainActivity.NO_FLAGS;
        MainActivity mainActivity = this.activity;
        mainActivity.setLoading(true);
        mainActivity.startMainFlow();
        return vc.s_2.a;
    }
}
