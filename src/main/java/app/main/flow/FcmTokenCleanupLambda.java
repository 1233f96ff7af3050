/*
 * A coroutine body that unregisters the stored push token for the saved user id, blanks the stored
 * token setting and then finishes the activity. As with the other lambdas here, invoke makes a
 * fresh instance through create and runs invokeSuspend directly, which returns Unit in one pass.
 */
package app.main.flow;

import app.login.LoginViewModel;
import app.network.NetworkSession;

import kr.co.selrifen.ui.main.MainActivity;

public final class FcmTokenCleanupLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public FcmTokenCleanupLambda(MainActivity mainActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new FcmTokenCleanupLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FcmTokenCleanupLambda fcmTokenCleanupLambda = (FcmTokenCleanupLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        fcmTokenCleanupLambda.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        LoginViewModel loginViewModel = mainActivity.getSessionStore();
        String str = null;
        androidx.lifecycle.MutableLiveData savedIdLive;
        String savedId;
        // savedId stays null when there is no session store or no saved-id LiveData. A null is
        // then passed on, and the unregister call still runs.
        if (loginViewModel != null && (savedIdLive = loginViewModel.savedIdLive) != null) {
            savedId = (String) savedIdLive.getValue();
        } else {
            savedId = null;
        }
        NetworkSession networkSession = mainActivity.getNetworkSession();
        // The stored token is read before it is overwritten below. With no network session, null
        // is passed as the token.
        mainActivity.unregisterFcmToken(savedId, networkSession != null ? NetworkSession.getOrPutSetting(networkSession, "KEY_FCM_REGISTERED_TOKEN", "", null, 4) : str);
        NetworkSession networkSession2 = mainActivity.getNetworkSession();
        if (networkSession2 != null) {
            // Blanking the setting after the unregister call means a later run reads an empty
            // token.
            networkSession2.putSetting("KEY_FCM_REGISTERED_TOKEN", "");
        }
        // finish runs whether or not a network session existed.
        mainActivity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
