package app.player.actions;

import com.google.android.gms.internal.measurement.i5_2;

import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * Coroutine block whose result is i5_2.p for this activity with false; it does nothing else.
 */
public final class LoadSettingsJob extends bd.h_2 implements jd.c_2 {
    public final PlayerActivity activity;

    public LoadSettingsJob(PlayerActivity playerActivity, zc.c_2 continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new LoadSettingsJob(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        return i5_2.p(this.activity, false);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadSettingsJob) create(obj, (zc.c_2) obj2)).invokeSuspend(vc.s_2.a);
    }
}
