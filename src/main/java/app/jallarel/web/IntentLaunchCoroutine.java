/*
 * Coroutine body that starts an activity from the main dispatcher and deals with the case where no
 * app can take the intent. JallaRelClient.handleUrl launches it for mailto: links after building a
 * SENDTO intent. On ActivityNotFoundException the error is logged and a fixed message is shown
 * through the ToastHelper that the client injects lazily.
 */
package app.jallarel.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

import appui.ToastHelper;

public final class IntentLaunchCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final Intent intent;
    /**
     * Held only to reach the client's lazily injected ToastHelper in the failure path.
     */
    public final JallaRelClient client;

    public IntentLaunchCoroutine(Context context, Intent intent, JallaRelClient jallaRelClient, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.intent = intent;
        this.client = jallaRelClient;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        Intent intent = this.intent;
        JallaRelClient jallaRelClient = this.client;
        return new IntentLaunchCoroutine(this.context, intent, jallaRelClient, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntentLaunchCoroutine intentLaunchCoroutine = (IntentLaunchCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        intentLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed start value is rethrown before any activity is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException e) {
            Timber.Forest.e(e);
            int i2 = JallaRelClient.$r8$clinit;
            // hybridLazy resolves the ToastHelper through Koin on first access, so the helper is
            // only created if a launch actually fails.
            ToastHelper.showMessage((ToastHelper) this.client.hybridLazy.getValue(), "이메일 앱이 설치되어 있지 않습니다.", 6);
        }
        return kotlin.Unit.INSTANCE;
    }
}
