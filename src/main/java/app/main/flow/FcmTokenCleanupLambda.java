package app.main.flow;

import app.login.LoginViewModel;
import app.network.NetworkSession;

import kr.co.selrifen.ui.main.MainActivity;

/**
 * Unregisters the stored push token for the saved user id, clears the token, then finishes the
 * activity.
 */
public final class FcmTokenCleanupLambda extends bd.h_2 implements jd.c_2 {
    public final MainActivity activity;

    public FcmTokenCleanupLambda(MainActivity mainActivity, zc.c_2 completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 completion) {
        return new FcmTokenCleanupLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FcmTokenCleanupLambda fcmTokenCleanupLambda = (FcmTokenCleanupLambda) create((bg.w_2) obj, (zc.c_2) obj2);
        vc.s_2 kotlinUnit = vc.s_2.a;
        fcmTokenCleanupLambda.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        MainActivity mainActivity = this.activity;
        LoginViewModel loginViewModel = mainActivity.getSessionStore();
        String str = null;
        androidx.lifecycle.b0_2 savedIdLive;
        String savedId;
        if (loginViewModel != null && (savedIdLive = loginViewModel.savedIdLive) != null) {
            savedId = (String) savedIdLive.d();
        } else {
            savedId = null;
        }
        NetworkSession networkSession = mainActivity.getNetworkSession();
        // The token is read before the reset below. With no session the token passed is null; with
        // a session but nothing stored it is "".
        mainActivity.unregisterFcmToken(savedId, networkSession != null ? NetworkSession.getOrPutSetting(networkSession, "KEY_FCM_REGISTERED_TOKEN", "", null, 4) : str);
        NetworkSession networkSession2 = mainActivity.getNetworkSession();
        if (networkSession2 != null) {
            networkSession2.putSetting("KEY_FCM_REGISTERED_TOKEN", "");
        }
        // The activity finishes only after the stored token has been emptied.
        mainActivity.finish();
        return vc.s_2.a;
    }
}
