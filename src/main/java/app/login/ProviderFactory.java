/*
 * Lazy initializer used by LoginViewModel. Mode 0 returns the PopupViewModel and any other mode
 * returns the NetworkSession, each looked up by class in the global Koin container with no
 * qualifier and no parameters. The owner is only null-checked. GlobalContext.get throws if Koin
 * has not been started.
 */
package app.login;

import app.bridge2.PopupViewModel;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.context.GlobalContext;

import app.network.NetworkSession;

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
                return (PopupViewModel) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(PopupViewModel.class), null, null);
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                return (NetworkSession) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(NetworkSession.class), null, null);
        }
    }
}
