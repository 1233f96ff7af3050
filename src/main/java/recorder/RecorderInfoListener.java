/*
 * MediaRecorder info listener that ends recording through the controller's RecordActivity when the
 * recorder reports code 800; every other what code, and extra, is ignored.
 */
package recorder;

import android.media.MediaRecorder;

import controller.RecordController;

import kr.co.selrifen.ui.recorder.RecordActivity;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final RecordController controller;

    public RecorderInfoListener(RecordController controller) {
        this.controller = controller;
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        RecordController controller = this.controller;
        // 800: the maximum recording duration has been reached.
        if (what == 800) {
            ((RecordActivity) controller.activity).stopRecording();
        }
    }
}
