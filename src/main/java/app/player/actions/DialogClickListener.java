package app.player.actions;

import android.content.DialogInterface;

/**
 * which picks a branch, not the clicked button. Both branches pass the dialog to the callback and
 * ignore the button index.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final jd.b_2 onClicked;

    public DialogClickListener(jd.b_2 callback, int i) {
        this.which = i;
        this.onClicked = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cases 0 and other values behave the same.
        switch (this.which) {
            case 0:
                jd.b_2 onClicked = this.onClicked;
                kd.m_2.e(onClicked, "$onClicked");
                kd.m_2.b(dialogInterface);
                onClicked.invoke(dialogInterface);
                return;
            default:
                jd.b_2 onClicked2 = this.onClicked;
                kd.m_2.e(onClicked2, "$onClicked");
                kd.m_2.b(dialogInterface);
                onClicked2.invoke(dialogInterface);
                return;
        }
    }
}
