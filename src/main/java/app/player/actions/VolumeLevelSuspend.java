/*
 * A coroutine lambda that reads the music stream's current and maximum volume and returns them as
 * a Pair of Integers, current first.
 */
package app.player.actions;

import android.media.AudioManager;

public final class VolumeLevelSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AudioManager audioManager;

    public VolumeLevelSuspend(AudioManager audioManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.audioManager = audioManager;
    }

    /**
     * Each invocation gets a new instance holding the same AudioManager; the scope argument is not
     * kept.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VolumeLevelSuspend(this.audioManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates the instance and then runs its body straight away with Unit, so the
        // result is available without suspending.
        return ((VolumeLevelSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If this body is resumed with a failure result, that exception is rethrown before the
        // volume is read.
        kotlin.ResultKt.throwOnFailure(obj);
        AudioManager audioManager = this.audioManager;
        // The music stream's current and maximum volume.
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, volume 7 on a stream whose maximum is 15 gives Pair(7, 15).
        return new kotlin.Pair(new Integer(streamVolume), new Integer(streamMaxVolume));
    }
}
