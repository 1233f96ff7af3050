package recorder;

import android.media.MediaPlayer;
import android.view.View;

import androidx.lifecycle.w0_2;

import bg.z_2;

import controller.RecordController;

import databinding.RecordBinding;

import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.ui.recorder.RecordActivity;

/**
 * Types: 0 start recording, 1 launch the coroutine, 2 stop recording, 3 play, 4 stop playback, any
 * other opens the save page.
 */
public final class RecordClickListener implements View.OnClickListener {
    public final int type;
    public final RecordActivity activity;

    public RecordClickListener(RecordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any Throwable, including the IOException from setDataSource or prepare, reaches the
        // caller unchanged.
        try {
            RecordActivity activity = this.activity;
            switch (type) {
                case 0:
                    {
                        RecordActivity.startRecording((RecordActivity) activity.controller.activity);
                        return;
                    }
                case 1:
                    {
                        z_2.q(w0_2.e(activity), null, null, new RecordCoroutine(activity, null), 3);
                        return;
                    }
                case 2:
                    {
                        RecordController controller = activity.controller;
                        ((RecordActivity) controller.activity).stopRecording();
                        return;
                    }
                case 3:
                    {
                        RecordController controller = activity.controller;
                        RecordActivity owner = (RecordActivity) controller.activity;
                        owner.setPlaying(true);
                        // The player is built and prepared once, then reused on later presses.
                        // Completion routes through stopPlaying.
                        if (owner.mediaPlayer == null) {
                            MediaPlayer player = new MediaPlayer();
                            player.setDataSource(owner.recordFile().getAbsolutePath());
                            player.setOnCompletionListener(new PlaybackCompletionListener(owner));
                            player.prepare();
                            owner.mediaPlayer = player;
                        }
                        MediaPlayer player = owner.mediaPlayer;
                        if (player != null) {
                            player.start();
                        }
                        // Runs even when mediaPlayer is still null, so the progress view refreshes
                        // either way.
                        owner.updatePlaybackProgress();
                        return;
                    }
                case 4:
                    {
                        RecordController controller = activity.controller;
                        ((RecordActivity) controller.activity).stopPlaying();
                        return;
                    }
                default:
                    {
                        RecordController controller = activity.controller;
                        RecordBinding binding = ((RecordActivity) controller.activity).binding;
                        // Colour 0 is fully transparent, which clears the background before the
                        // page opens.
                        binding.backgroundView.setBackgroundColor(0);
                        BaseWebActivity.openUrl((RecordActivity) controller.activity,
                                "https://www.learning.example/speaking/record/recordSaveHandle", null, 14);
                        return;
                    }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions from the media player setup on without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
