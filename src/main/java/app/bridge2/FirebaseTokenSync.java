/*
 * Coroutine body that deletes this device's Firebase Cloud Messaging registration token.
 */
package app.bridge2;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FirebaseTokenSync extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * bridge is the lambda arity; create always passes 2.
     */
    public FirebaseTokenSync(int bridge, Continuation continuation) {
        super(bridge, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each run gets a fresh instance.
        return new FirebaseTokenSync(2, continuation);
    }

    @Override // jd.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        FirebaseTokenSync sync = (FirebaseTokenSync) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FirebaseMessaging firebaseMessaging;
        // Fetches the instance while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance();
        }

        // deleteToken returns a Task that is not awaited, so the deletion finishes after this body
        // returns and any failure is not seen here.
        firebaseMessaging.deleteToken();

        return Unit.INSTANCE;
    }
}
