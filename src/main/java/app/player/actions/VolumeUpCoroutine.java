/*
 * Coroutine body that raises the music stream volume by one step when run. invoke gets a fresh
 * copy from create for the given continuation and runs the body straight through, since it has no
 * suspension point. The read and the write are separate AudioManager calls, so a change made
 * between them elsewhere is overwritten.
 */
package app.player.actions;

import android.media.AudioManager;

public final class VolumeUpCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AudioManager audioManager;

    public VolumeUpCoroutine(AudioManager audioManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.audioManager = audioManager;
    }

    /**
     * Each continuation gets its own instance holding the same AudioManager.
     */
    @Override // bd.h_2
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VolumeUpCoroutine(this.audioManager, continuation);
    }

    @Override // jd.c_2
    public final Object invoke(Object obj, Object obj2) {
        return ((VolumeUpCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // bd.h_2
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any volume change.
        kotlin.ResultKt.throwOnFailure(obj);
        AudioManager audioManager = this.audioManager;
        // Sets the music stream to its current index plus one. Flags 0 means no system volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, 0);
        return kotlin.Unit.INSTANCE;
    }
}
