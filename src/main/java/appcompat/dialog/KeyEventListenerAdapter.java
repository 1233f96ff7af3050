/*
 * Adapts z0.l by handing each key event to the dialog's i method and returning that result
 * unchanged.
 */
package appcompat.dialog;

import android.view.KeyEvent;

import appcompat.dialog.f_2;

public final class KeyEventListenerAdapter implements z0.l {
    public final f_2 dialog;

    public KeyEventListenerAdapter(f_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean b(KeyEvent keyEvent) {
        return dialog.i(keyEvent);
    }
}
