package app.player.actions;

import android.media.AudioManager;

/**
 * Coroutine block that reads the music stream volume and its maximum.
 */
public final class VolumeQueryJob extends bd.h_2 implements jd.c_2 {
    public final AudioManager audioManager;

    public VolumeQueryJob(AudioManager audioManager, zc.c_2 continuation) {
        super(2, continuation);
        this.audioManager = audioManager;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        AudioManager audioManager = this.audioManager;
        return new VolumeQueryJob(audioManager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        AudioManager audioManager = this.audioManager;
        // Stream 3 is AudioManager.STREAM_MUSIC.
        int maxVolume = audioManager.getStreamMaxVolume(3);
        int volume = audioManager.getStreamVolume(3);
        // Current volume goes first and the maximum second, e.g. (7, 15).
        return new vc.h_2(volume, maxVolume);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VolumeQueryJob) create(obj, (zc.c_2) obj2)).invokeSuspend(vc.s_2.a);
    }
}
