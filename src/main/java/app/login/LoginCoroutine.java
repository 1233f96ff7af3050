/*
 * Coroutine body that clears the owner's resultLive by posting null through postValueIfChanged,
 * without suspending. create binds a fresh instance to the same LoginViewModel for each launch,
 * and invoke runs it once with Unit. The body reads resultLive when it runs, so after logout it
 * clears the new object and not the replaced one.
 */
package app.login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import appui.UiUtilsKt;

public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel owner;

    public LoginCoroutine(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoginCoroutine loginCoroutine = (LoginCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loginCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        UiUtilsKt.postValueIfChanged(this.owner.resultLive, null);
        return Unit.INSTANCE;
    }
}
