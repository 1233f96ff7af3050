/*
 * Dismiss listener for MainActivity dialogs; its callback does nothing, so closing the dialog
 * triggers no action.
 */
package app.main.flow;

import android.content.DialogInterface;

import kr.co.selrifen.ui.main.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface it) {
        int $mask = MainActivity.NO_FLAGS;
    }
}
