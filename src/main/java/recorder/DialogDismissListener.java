/*
 * Dialog button listener whose behaviour is set by type. Types 0 and 1 both dismiss the clicked
 * dialog, any other type leaves it open, and the button id is never consulted.
 */
package recorder;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int type;

    public DialogDismissListener(int type) {
        this.type = type;
    }

    private final void ignoreClick(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                {
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    dialog.dismiss();
                    return;
                }
            default:
                return;
        }
    }
}
