/*
 * Coroutine body that holds a PlayerActivity and, when run, returns the result of a helper call
 * made with that activity and false. invoke gets a fresh instance from create for the given
 * continuation and runs its body at once, so each launch has its own copy.
 */
package app.player.actions;

import com.google.android.gms.internal.measurement.i5_2;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class InitPlayerCoroutine extends bd.h_2 implements jd.c_2 {
    public final PlayerActivity activity;

    public InitPlayerCoroutine(PlayerActivity playerActivity, zc.c_2 continuation) {
        super(2, continuation);
        this.activity = playerActivity;
    }

    @Override // bd.h_2
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new InitPlayerCoroutine(this.activity, continuation);
    }

    @Override // jd.c_2
    public final Object invoke(Object obj, Object obj2) {
        return ((InitPlayerCoroutine) create((bg.w_2) obj, (zc.c_2) obj2)).invokeSuspend(vc.s_2.a);
    }

    @Override // bd.h_2
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        return i5_2.p(this.activity, false);
    }
}
