package app.player.actions;

import android.content.DialogInterface;

/**
 * Forwards a cancel, such as back or an outside touch, to the callback with the dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final jd.b_2 onCancelled;

    public DialogCancelListener(jd.b_2 callback) {
        this.onCancelled = callback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        jd.b_2 onCancelled = this.onCancelled;
        kd.m_2.e(onCancelled, "$tmp0");
        onCancelled.invoke(dialogInterface);
    }
}
