/*
 * Sets the music stream volume from a drag distance as a coroutine body that finishes in one step
 * without suspending. The distance, divided by half the size, shifts the controller's systemVolume
 * fraction. The result is clamped to 0..1, applied to STREAM_MUSIC with no flags, and returned as
 * a Pair of percent and volume index.
 */
package app.player.actions;

import android.media.AudioManager;

public final class VolumeFadeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AudioManager audioManager;
    public final float distance;
    public final int size;
    public final PlayerController controller;

    public VolumeFadeCoroutine(AudioManager audioManager, float distance, int size, PlayerController controller, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.audioManager = audioManager;
        this.distance = distance;
        this.size = size;
        this.controller = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new VolumeFadeCoroutine(this.audioManager, this.distance, this.size, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VolumeFadeCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        int maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A drag over half the size moves the volume across its whole range
        int halfSize = this.size * 2 / 4;
        float f = this.distance;
        float maxProgress = 1.0f;
        // A positive distance lowers the level. For example, size 800 gives halfSize 400, and
        // systemVolume 0.5 with distance -200 gives 0.5 + 0.5 = 1.0.
        float progress = (-f / halfSize) + this.controller.systemVolume;

        if (progress < 0.0f) {
            progress = 0.0f;
        } else if (maxProgress < progress) {
            progress = maxProgress;
        }

        int percent = (int) (maxProgress * 100 * progress);
        // Both casts truncate toward zero: with maxVolume 15 and progress 0.5, the volume is 7 and
        // the percent is 50.
        int volume = (int) (maxVolume * 1.0f * progress);
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

        return new kotlin.Pair(new Integer(percent), new Integer(volume));
    }
}
