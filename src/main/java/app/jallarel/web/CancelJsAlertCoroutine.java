package app.jallarel.web;

import android.webkit.JsResult;

public final class CancelJsAlertCoroutine extends bd.h_2 implements jd.c_2 {
    public final JsResult result;

    public CancelJsAlertCoroutine(JsResult jsResult, zc.c_2 continuation) {
        super(2, continuation);
        this.result = jsResult;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new CancelJsAlertCoroutine(this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CancelJsAlertCoroutine cancelJsAlertCoroutine = (CancelJsAlertCoroutine) create((bg.w_2) obj, (zc.c_2) obj2);
        vc.s_2 unit = vc.s_2.a;
        cancelJsAlertCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        this.result.cancel();
        return vc.s_2.a;
    }
}
