/*
 * Coroutine body that completes a pending JavaScript prompt with a fixed value, so the page's
 * prompt() call returns that string without any dialog. JsDialogChromeClient launches it on the
 * main dispatcher and passes the prompt's own default value. create copies both the result and the
 * value into a fresh instance, and invoke runs it in one step.
 */
package app.jallarel.web;

import android.webkit.JsPromptResult;

public final class ConfirmJsPromptCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsPromptResult result;
    public final String value;

    public ConfirmJsPromptCoroutine(JsPromptResult jsPromptResult, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = jsPromptResult;
        this.value = str;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConfirmJsPromptCoroutine(this.result, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfirmJsPromptCoroutine confirmJsPromptCoroutine = (ConfirmJsPromptCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        confirmJsPromptCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Confirming with the stored value, not cancelling, makes prompt() return a string instead
        // of null.
        this.result.confirm(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
