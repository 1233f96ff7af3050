package app.jallarel.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.firebase.MultiHandler;
import app.pool.PoolRegistryKt;

import appui.ClippableLayout;

public final class IntentLaunchCoroutine extends bd.h_2 implements jd.c_2 {
    public final Context context;
    public final Intent intent;
    public final JallaRelClient client;

    public IntentLaunchCoroutine(Context context, Intent intent, JallaRelClient jallaRelClient, zc.c_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.intent = intent;
        this.client = jallaRelClient;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        Intent intent = this.intent;
        JallaRelClient jallaRelClient = this.client;
        return new IntentLaunchCoroutine(this.context, intent, jallaRelClient, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntentLaunchCoroutine intentLaunchCoroutine = (IntentLaunchCoroutine) create((bg.w_2) obj, (zc.c_2) obj2);
        vc.s_2 unit = vc.s_2.a;
        intentLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        try {
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException e) {
            PoolRegistryKt.pool.getClass();
            MultiHandler.releaseAll();
            int i2 = JallaRelClient.$r8$clinit;
            ClippableLayout.showMessage((ClippableLayout) this.client.hybridLazy.getValue(), "이메일 앱이 설치되어 있지 않습니다.", 6);
        }
        return vc.s_2.a;
    }
}
