package results;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Activity results, by kind. 19: the recorder (target) gets the upload screen's result and
 * closes once the upload is done (RESULT_OK) or the user chose to leave the recorder too
 * (extraExitRecorder).
 */
public final class CameraResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public CameraResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Activity activity = (Activity) target;
        boolean exit = result.getData() != null && result.getData().getBooleanExtra("extraExitRecorder", false);
        if (result.getResultCode() == Activity.RESULT_OK || exit) {
            activity.finish();
        }
    }
}
