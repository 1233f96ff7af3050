/*
 * Routes the recorder screen's button taps to the owning RecordActivity, reached through
 * activity.controller.activity, with the action picked by type. Playback is set up lazily on the
 * first play tap and reused afterwards. Recording start runs as a coroutine in the activity's
 * lifecycle scope, so it is cancelled when that lifecycle is destroyed. Any Throwable, including
 * checked media setup exceptions, is passed on unchanged through rethrow.
 */
package recorder;

import android.media.MediaPlayer;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import controller.RecordController;

import databinding.RecordBinding;

import kr.co.selrifen.ui.recorder.RecordActivity;

/**
 * Types: 0 close (confirm the exit), 1 start recording in a coroutine, 2 stop recording, 3 play, 4 stop playback, any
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
        try {
            RecordActivity activity = this.activity;
            switch (type) {
                case 0:
                    {
                        RecordActivity.confirmExit((RecordActivity) activity.controller.activity);
                        return;
                    }
                case 1:
                    {
                        // launch returns at once; the recording itself starts inside
                        // startRecordingCoroutine, which receives the activity and the coroutine's
                        // continuation.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RecordStartCoroutineKt.startRecordingCoroutine(activity, continuation));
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
                        owner.setKeepScreenOn(true);
                        // The player is built only once and kept on the activity, so later taps
                        // resume the same instance. It is assigned to owner.player only after
                        // prepare succeeds, so a failure releases it and leaves the field null for
                        // a retry on the next tap.
                        if (owner.player == null) {
                            MediaPlayer player = new MediaPlayer();
                            try {
                                // Plays back the file that recording writes to, read by absolute
                                // path. prepare is synchronous, so the tap waits until the file is
                                // ready.
                                player.setDataSource(owner.getOutputFile().getAbsolutePath());
                                player.setOnCompletionListener(new PlaybackCompletionListener(owner));
                                player.prepare();
                            } catch (Throwable setupFailure) {
                                player.release();
                                throw setupFailure;
                            }
                            owner.player = player;
                        }
                        MediaPlayer player = owner.player;
                        if (player != null) {
                            player.start();
                        }
                        // Runs even when player is still null, so the progress view refreshes
                        // either way.
                        owner.startProgressUpdates();
                        return;
                    }
                case 4:
                    {
                        RecordController controller = activity.controller;
                        ((RecordActivity) controller.activity).pausePlayback();
                        return;
                    }
                default:
                    {
                        RecordController controller = activity.controller;
                        RecordBinding binding = ((RecordActivity) controller.activity).binding;
                        // A color of 0 makes the background fully transparent before the save page
                        // opens.
                        binding.backgroundView.setBackgroundColor(0);
                        ((RecordActivity) controller.activity).openPopup(
                                "https://www.learning.example/speaking/record/recordSaveHandle", "", false);
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // rethrow never returns, so the throw only lets the method end; the caller sees the
            // original Throwable, not a wrapper.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions from the media player setup on without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
