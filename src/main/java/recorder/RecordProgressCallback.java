package recorder;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import kr.co.selrifen.ui.recorder.RecordActivity;

/**
 * RecordActivity's handler messages (RecordMessageHandler case 0, the only app case of that merge
 * bin): what 1 redraws playback progress, what 2 the recording progress every 100 ms. Every message
 * counts as handled.
 */
public final class RecordProgressCallback implements Handler.Callback {
    public final RecordActivity activity;

    public RecordProgressCallback(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        // What 1 redraws playback progress once, and only while the player exists and is playing.
        // It does not reschedule itself here.
        if (what != 1) {
            // Refresh the recording progress every 100 ms, capped at ten minutes. The loop ends
            // once recorder is null.
            if (what == 2 && activity.recorder != null) {
                int elapsed = (int) (System.currentTimeMillis() - activity.recordStartTime);
                activity.updateState(RecordState.STATE_RECORDING, elapsed, 600000);
                activity.handler.sendEmptyMessageDelayed(2, 100L);
            }
        } else {
            MediaPlayer player = activity.player;
            if (player != null && player.isPlaying()) {
                activity.startProgressUpdates();
            }
        }
        return true;
    }
}
