/*
 * Handler callback with three roles, picked by type, each casting target to its own class. Type 0
 * drives the recorder screen's progress loops. Type 1 walks a set of holders and passes each
 * pending one on to listenerSet.c. Any other type forwards a what 1 message to controller.C. Every
 * branch returns true, so each message is reported as handled, including what values it ignores.
 */
package recorder;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.q4_2;

import hb.l;

import java.util.concurrent.CopyOnWriteArraySet;

import kr.co.selrifen.ui.recorder.RecordActivity;

import m2.n_2;

import app.media2.n0_2;

public final class RecordMessageHandler implements Handler.Callback {
    public final int type;
    public final Object target;

    public RecordMessageHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        Object target = this.target;
        switch (type) {
            case 0:
                {
                    RecordActivity activity = (RecordActivity) target;
                    int what = message.what;
                    // what 1 calls startProgressUpdates only while the player exists and is
                    // playing, so the call is skipped once playback has paused or ended. what 2 is
                    // the recording loop below, and other values do nothing.
                    if (what != 1) {
                        // Refresh the recording progress every 100 ms, capped at ten minutes.
                        if (what == 2 && activity.recorder != null) {
                            // Milliseconds since recording began, checked against a 600000 ms (ten
                            // minute) maximum. The loop ends once recorder is null.
                            int elapsed = (int) (System.currentTimeMillis() - activity.recordStartTime);
                            activity.updateState(RecordState.STATE_RECORDING, elapsed, 600000);
                            activity.handler.sendEmptyMessageDelayed(2, 100L);
                        }
                    } else {
                        MediaPlayer player = activity.player;
                        if (player != null && player.isPlaying()) {
                            activity.startProgressUpdates();
                        }
                    }
                    return true;
                }
            case 1:
                {
                    n_2 listenerSet = (n_2) target;
                    // The CopyOnWriteArraySet is iterated over a snapshot, so holders added during
                    // dispatch wait for a later message. A holder is sent only when d is false and
                    // c is true. c is cleared and b replaced with a new q4_2(2) before its flags
                    // go out, so the holder is not sent again until c is set anew.
                    for (m2.m_2 holder : (CopyOnWriteArraySet<m2.m_2>) listenerSet.d) {
                        if (!holder.d && holder.c) {
                            j2.n_2 flags = holder.b.d();
                            holder.b = new q4_2(2);
                            holder.c = false;
                            Object listener = holder.a;
                            listenerSet.c.d(listener, flags);
                        }
                        // Stops early when listenerSet.b.a.hasMessages(1) is true, leaving holders
                        // not yet visited for a later pass.
                        if (listenerSet.b.a.hasMessages(1)) {
                            break;
                        }
                    }
                    return true;
                }
            default:
                {
                    l handler = (l) target;
                    if (message.what == 1) {
                        try {
                            n0_2 controller = (n0_2) handler.z;
                            controller.C.g0(controller.c);
                        } catch (RemoteException e) {
                            m2.a_2.n("MCImplBase", "Error in sending flushCommandQueue");
                        }
                    }
                    return true;
                }
        }
    }
}
