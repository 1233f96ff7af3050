/*
 * View click listener for the upload screen, with the action chosen by type. Type 0 asks for
 * cancel confirmation, type 1 cancels any upload and leaves with an exit flag, type 2 starts the
 * upload, and any other type leaves with RESULT_OK. The uploadJob written in type 2 is the job
 * that type 1 and UploadCancelListener cancel.
 */
package recorder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import databinding.RecordFileUploadBinding;

import kotlinx.coroutines.Dispatchers;

import kr.co.selrifen.ui.recorder.RecordFileUploadActivity;

public final class UploadClickListener implements View.OnClickListener {
    public final int type;
    public final RecordFileUploadActivity activity;

    public UploadClickListener(RecordFileUploadActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecordFileUploadActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    activity.confirmCancelUpload();
                    return;
                }
            case 1:
                {
                    Job uploadJob = activity.uploadJob;
                    if (uploadJob != null) {
                        uploadJob.cancel(null);
                    }
                    // Result 0 is RESULT_CANCELED; the extra "extraExitRecorder" set to true goes
                    // back with it to the caller of this activity.
                    activity.setResult(0, new Intent().putExtra("extraExitRecorder", true));
                    activity.onBackPressed();
                    return;
                }
            case 2:
                {
                    // Visibility 0 is VISIBLE and 8 is GONE, so the uploading view replaces the
                    // ready view before the work starts.
                    RecordFileUploadBinding binding = activity.binding;
                    ((LinearLayout) binding.uploadingLayout).setVisibility(0);
                    RecordFileUploadBinding currentBinding = activity.binding;
                    ((LinearLayout) currentBinding.uploadReadyLayout).setVisibility(8);
                    // The coroutine runs on the main dispatcher in a new scope not bound to the
                    // activity's lifecycle, so the lifecycle never cancels it. Stopping it early
                    // goes through uploadJob.
                    activity.uploadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RecordFileUploadCoroutineKt.uploadFilesCoroutine(activity, continuation));
                    return;
                }
            default:
                {
                    // -1 is RESULT_OK.
                    activity.setResult(-1);
                    activity.onBackPressed();
                    return;
                }
        }
    }
}
