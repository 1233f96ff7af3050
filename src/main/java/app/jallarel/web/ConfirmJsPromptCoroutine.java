package app.jallarel.web;

import android.webkit.JsPromptResult;

public final class ConfirmJsPromptCoroutine extends bd.h_2 implements jd.c_2 {
    public final JsPromptResult result;
    public final String value;

    public ConfirmJsPromptCoroutine(JsPromptResult jsPromptResult, String str, zc.c_2 continuation) {
        super(2, continuation);
        this.result = jsPromptResult;
        this.value = str;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new ConfirmJsPromptCoroutine(this.result, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfirmJsPromptCoroutine confirmJsPromptCoroutine = (ConfirmJsPromptCoroutine) create((bg.w_2) obj, (zc.c_2) obj2);
        vc.s_2 unit = vc.s_2.a;
        confirmJsPromptCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        this.result.confirm(this.value);
        return vc.s_2.a;
    }
}
