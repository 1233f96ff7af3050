package app.player.actions;

import android.media.AudioManager;

/**
 * Suspend block that reads the music stream's volume. The result pairs the current volume with the
 * maximum volume, in that order.
 */
public final class VolumeLevelSuspend extends bd.h_2 implements jd.c_2 {
    public final AudioManager audioManager;

    public VolumeLevelSuspend(AudioManager audioManager, zc.c_2 continuation) {
        super(2, continuation);
        this.audioManager = audioManager;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        // Each call builds a fresh instance bound to the given continuation, sharing only the
        // AudioManager.
        return new VolumeLevelSuspend(this.audioManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VolumeLevelSuspend) create((bg.w_2) obj, (zc.c_2) obj2)).invokeSuspend(vc.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.A(obj);
        AudioManager audioManager = this.audioManager;
        // Stream 3 is the music stream: current and maximum volume.
        int streamVolume = audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        return new vc.h_2(new Integer(streamVolume), new Integer(streamMaxVolume));
    }
}
