package app.login;

import app.bridge2.PopupViewModel;

import collections.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.motion.CommonUtils;

import app.network.NetworkSession;

/**
 * Supplies sessionLazy with a PopupViewModel in mode 0 and cookiePrefsLazy with a NetworkSession
 * in any other mode. Both come from the Koin context.
 */
public final class ProviderFactory implements Function0 {
    public final LoginViewModel owner;

    public final int mode;

    public ProviderFactory(LoginViewModel loginViewModel, int i) {
        this.mode = i;
        this.owner = loginViewModel;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return (PopupViewModel) CommonUtils.getKoinContext().c.d.a(y_2.a.b(PopupViewModel.class));
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return (NetworkSession) CommonUtils.getKoinContext().c.d.a(y_2.a.b(NetworkSession.class));
        }
    }
}
