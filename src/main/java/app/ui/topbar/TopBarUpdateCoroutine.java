package app.ui.topbar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that rebinds the top bar to its view model's current values (MenuAction, after
 * the menu or the main popup opens).
 */
public final class TopBarUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainTopBar owner;

    public TopBarUpdateCoroutine(MainTopBar owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TopBarUpdateCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TopBarUpdateCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.owner.updateView();
        return Unit.INSTANCE;
    }
}
