package app.player.actions;

import android.media.AudioManager;

/**
 * Each run gets a fresh instance from create, bound to the same AudioManager.
 */
public final class VolumeDownCoroutine extends bd.h_2 implements jd.c_2 {
    public final AudioManager audioManager;

    public VolumeDownCoroutine(AudioManager audioManager, zc.c_2 continuation) {
        super(2, continuation);
        this.audioManager = audioManager;
    }

    @Override // bd.h_2
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new VolumeDownCoroutine(this.audioManager, continuation);
    }

    @Override // jd.c_2
    public final Object invoke(Object obj, Object obj2) {
        return ((VolumeDownCoroutine) create((bg.w_2) obj, (zc.c_2) obj2)).invokeSuspend(vc.s_2.a);
    }

    @Override // bd.h_2
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        AudioManager audioManager = this.audioManager;
        // Sets stream 3 to its current index plus one. Flags 0 means no system volume UI is shown.
        audioManager.setStreamVolume(3, audioManager.getStreamVolume(3) + 1, 0);
        return vc.s_2.a;
    }
}
