package recorder;

import android.media.MediaPlayer;

import kr.co.selrifen.ui.recorder.RecordActivity;

/**
 * Natural end of playback takes the same pausePlayback path as the stop button (type 4).
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final RecordActivity activity;

    public PlaybackCompletionListener(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        RecordActivity activity = this.activity;
        activity.pausePlayback();
    }
}
