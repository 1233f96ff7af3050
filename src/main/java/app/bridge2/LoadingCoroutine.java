package app.bridge2;

import bd.h_2;

import bg.w_2;

import jd.c_2;

import vc.s_2;

import a.a_2;

import kr.co.selrifen.BaseWebActivity;

/**
 * Coroutine body that only turns the dim overlay on. Nothing here hides it again.
 */
public final class LoadingCoroutine extends h_2 implements c_2 {
    public final BaseWebActivity activity;

    public LoadingCoroutine(BaseWebActivity baseWebActivity, zc.c_2 continuation) {
        super(2, continuation);
        this.activity = baseWebActivity;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        // Each launch gets a fresh instance that is bound to its own continuation.
        return new LoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadingCoroutine) create((w_2) obj, (zc.c_2) continuation)).invokeSuspend(s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2.A(obj);
        this.activity.setDimVisible(true);
        return s_2.a;
    }
}
