/*
 * Coroutine body that adds a fixed set of launch flags to an intent and starts it from the given
 * context. Flags are added to the held Intent object itself, so the caller's instance is changed.
 * Unlike IntentLaunchCoroutine it catches nothing, so a failed start escapes from the coroutine.
 */
package app.jallarel.web;

import android.content.Context;
import android.content.Intent;

public final class IntentStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Intent intent;
    public final Context context;

    public IntentStartCoroutine(Intent intent, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new IntentStartCoroutine(this.intent, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntentStartCoroutine intentStartCoroutine = (IntentStartCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        intentStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Intent intent = this.intent;
        // addFlags ORs into the existing flags, so flags the caller already set are kept.
        intent.addFlags(268500992);
        this.context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
