package app.player.actions;

import android.content.DialogInterface;

import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * One callback whose argument type depends on kind: a DialogInterface for 0, a Boolean for 1, and
 * g5.a_2 otherwise.
 */
public final class DialogCallback implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final jd.a_2 callback;

    public DialogCallback(int i, jd.a_2 cancelCallback) {
        this.kind = i;
        this.callback = cancelCallback;
    }

    @Override // jd.b_2
    public final Object invoke(Object obj) {
        vc.s_2 unit = vc.s_2.a;
        switch (this.kind) {
            case 0:
                DialogInterface it = (DialogInterface) obj;
                boolean active = PlayerActivity.isActive;
                kd.m_2.e(it, "it");
                this.callback.c();
                return unit;
            // The Boolean value is ignored. Kinds 0 and 1 return unit, while the default kind
            // returns the callback's own result.
            case 1:
                ((Boolean) obj).booleanValue();
                jd.a_2 cancelCallback = this.callback;
                kd.m_2.e(cancelCallback, "$done");
                this.callback.c();
                return unit;
            default:
                kd.m_2.e((g5.a_2) obj, "it");
                return this.callback.c();
        }
    }
}
