package app.jallarel.web;

import android.content.Context;
import android.content.Intent;

public final class IntentStartCoroutine extends bd.h_2 implements jd.c_2 {
    public final Intent intent;
    public final Context context;

    public IntentStartCoroutine(Intent intent, Context context, zc.c_2 continuation) {
        super(2, continuation);
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new IntentStartCoroutine(this.intent, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntentStartCoroutine intentStartCoroutine = (IntentStartCoroutine) create((bg.w_2) obj, (zc.c_2) obj2);
        vc.s_2 unit = vc.s_2.a;
        intentStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        Intent intent = this.intent;
        intent.addFlags(268500992);
        this.context.startActivity(intent);
        return vc.s_2.a;
    }
}
