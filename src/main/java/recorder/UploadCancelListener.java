/*
 * Dialog button listener for the upload screen, with two roles chosen by type. Type 0 cancels a
 * running upload job and opens a notice whose OK button is another instance of this listener with
 * type 1. Any other type ends the activity with result 0, RESULT_CANCELED.
 */
package recorder;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import kotlinx.coroutines.Job;

import kr.co.selrifen.ui.recorder.RecordFileUploadActivity;

public final class UploadCancelListener implements DialogInterface.OnClickListener {
    public final int type;
    public final RecordFileUploadActivity activity;

    public UploadCancelListener(RecordFileUploadActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        RecordFileUploadActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    Job uploadJob = activity.uploadJob;
                    if (uploadJob != null) {
                        uploadJob.cancel(null);
                    }
                    // setCancelable(false) keeps back presses and outside taps from closing the
                    // notice, so OK is the only way out. The shown dialog is stored in
                    // activity.uploadDialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
                    builder.setMessage("\ud30c\uc77c \uc5c5\ub85c\ub4dc\uac00 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
                    builder.setPositiveButton(android.R.string.ok, new UploadCancelListener(activity, 1));
                    activity.uploadDialog = builder.show();
                    return;
                }
            default:
                {
                    activity.setResult(0);
                    activity.finish();
                    return;
                }
        }
    }
}
