/*
 * Adapts a stored no-argument callback to a one-argument function. invoke treats its argument
 * according to kind, rejects a null one, then runs the callback.
 */
package app.player.actions;

import android.content.DialogInterface;

import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * One callback whose argument type depends on kind: a DialogInterface for 0, a Boolean for 1, and
 * SQLiteConnection otherwise.
 */
public final class DialogCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;

    public DialogCallback(int i, kotlin.jvm.functions.Function0 cancelCallback) {
        this.kind = i;
        this.callback = cancelCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                DialogInterface it = (DialogInterface) obj;
                boolean active = PlayerActivity.isActive;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                this.callback.invoke();
                return unit;
            // Unboxing a null argument throws NullPointerException, so kind 1 also refuses null
            // before the callback runs.
            case 1:
                ((Boolean) obj).booleanValue();
                kotlin.jvm.functions.Function0 cancelCallback = this.callback;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cancelCallback, "$done");
                this.callback.invoke();
                return unit;
            // Only this branch returns the callback's own result; kinds 0 and 1 drop it and return
            // Unit.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.sqlite.SQLiteConnection) obj, "it");
                return this.callback.invoke();
        }
    }
}
