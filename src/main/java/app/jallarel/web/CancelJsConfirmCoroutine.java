/*
 * Coroutine body that cancels a pending JavaScript confirm result, so the page's confirm() call
 * resolves as if the user declined. JsDialogChromeClient launches it on the main dispatcher.
 * create copies the held result into a fresh instance, invoke builds and runs that instance, and
 * invokeSuspend makes the single cancel call.
 */
package app.jallarel.web;

import android.webkit.JsResult;

public final class CancelJsConfirmCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsResult result;

    public CancelJsConfirmCoroutine(JsResult jsResult, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = jsResult;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CancelJsConfirmCoroutine(this.result, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CancelJsConfirmCoroutine cancelJsConfirmCoroutine = (CancelJsConfirmCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        cancelJsConfirmCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Cancel rather than confirm means the page reads false from confirm().
        this.result.cancel();
        return kotlin.Unit.INSTANCE;
    }
}
