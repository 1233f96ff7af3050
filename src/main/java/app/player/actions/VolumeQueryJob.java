/*
 * Coroutine body that reads the music stream's current and maximum volume from the supplied
 * AudioManager and returns them as a Pair with the current volume first.
 */
package app.player.actions;

import android.media.AudioManager;

public final class VolumeQueryJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AudioManager audioManager;

    public VolumeQueryJob(AudioManager audioManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.audioManager = audioManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The new instance shares this AudioManager; only the continuation differs.
        AudioManager audioManager = this.audioManager;
        return new VolumeQueryJob(audioManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        AudioManager audioManager = this.audioManager;
        // Both reads use STREAM_MUSIC, so the pair describes one stream, e.g. (7, 15) when the
        // stream sits at 7 of 15 steps.
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Both ints are boxed into the Pair.
        return new kotlin.Pair(volume, maxVolume);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a new instance built by create, with Unit as the resume value.
        return ((VolumeQueryJob) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
