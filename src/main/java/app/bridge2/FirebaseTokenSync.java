package app.bridge2;

import com.google.firebase.messaging.FirebaseMessaging;

import a.ViewSelectionUtil;
import a6.MainThreadAction;
import app.firebase.MultiHandler;
import bd.SuspendLambda;
import bg.CoroutineScope;
import cc.SdkComponent;
import cc.SdkComponentKey;
import i.ResultContract;
import i8.NamedThreadFactory;
import jd.Function2;
import vc.ContentInfo;
import wa.AppRegistry;
import y8.TaskHolder;
import zc.Continuation;

import java.util.concurrent.Executors;

public final class FirebaseTokenSync extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ContentInfo>, Object> {
    /**
     * The first argument is passed to SuspendLambda as is; create() always passes 2.
     */
    public FirebaseTokenSync(int bridge, Continuation continuation) {
        super(bridge, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FirebaseTokenSync(2, continuation);
    }

    @Override // jd.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        FirebaseTokenSync sync = (FirebaseTokenSync) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        ContentInfo unit = ContentInfo.INSTANCE;
        sync.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewSelectionUtil.throwOnFailure(obj);
        MultiHandler multiHandler = FirebaseMessaging.k;
        FirebaseMessaging firebaseMessaging;
        // getInstance runs while holding the FirebaseMessaging class lock.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(AppRegistry.getDefault());
        }

        if (firebaseMessaging.e() == null) {
            ResultContract.complete(null);
        } else {
            TaskHolder taskHolder = new TaskHolder();
            // A new single-thread executor named "Firebase-Messaging-Network-Io" runs the work off
            // the calling thread.
            Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io")).execute(new MainThreadAction(firebaseMessaging, taskHolder, 22));
        }
        Object componentLock = SdkComponent.LOCK;
        ((SdkComponent) AppRegistry.getDefault().get(SdkComponentKey.class)).run();

        return ContentInfo.INSTANCE;
    }
}
