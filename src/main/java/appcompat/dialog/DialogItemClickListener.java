/*
 * Handles a tap on a dialog list row by passing its position to the params' item click listener,
 * with the controller's dialog as the DialogInterface. It then dismisses the dialog unless the
 * params are in multi-choice mode, where the dialog stays open for further picks.
 */
package appcompat.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertParams params;
    public final AlertController controller;

    public DialogItemClickListener(AlertParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AlertParams params = this.params;
        DialogInterface.OnClickListener listener = params.itemClickListener;
        AlertController controller = this.controller;
        listener.onClick(controller.dialogInterface, position);
        if (!params.multiChoice) {
            controller.dialogInterface.dismiss();
        }
    }
}
