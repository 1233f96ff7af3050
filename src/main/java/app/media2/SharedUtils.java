/*
 * Holds static helpers for parcel I/O guarded by a leading int flag, for comparing and scaling
 * playback positions, for estimating the current position, and for filtering or merging command
 * sets and states. Each write helper emits 1 followed by the object, or a lone 0 for null. The
 * read helpers expect that layout: they read the int first and call the creator only when it is
 * nonzero. The helpers keep no shared state, apart from the constant DEFAULT_VALUE.
 */
package app.media2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.SparseBooleanArray;

import app.media2.a3_2;
import app.media2.c3_2;
import app.media2.h1_2;
import app.media2.k3_2;
import app.media2.l;

public abstract class SharedUtils {
    public static final hc.p_2 DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = new hc.p_2(1, null);
    }

    /**
     * A 0 flag returns null and consumes nothing more, so the parcel must have been written by one
     * of the write helpers below, or with the same layout.
     */
    public static Object readNullableParcelable(Parcel in, Parcelable.Creator creator) {
        return in.readInt() != 0 ? creator.createFromParcel(in) : null;
    }

    public static Object readOptionalParcelable(Parcel in, Parcelable.Creator creator) {
        return in.readInt() != 0 ? creator.createFromParcel(in) : null;
    }

    public static void writeNullableBundle(Parcel out, Bundle val) {
        if (val != null) {
            out.writeInt(1);
            val.writeToParcel(out, 0);
            return;
        }

        out.writeInt(0);
    }

    public static void writeNullableParcelable(Parcel out, Parcelable val) {
        if (val != null) {
            out.writeInt(1);
            val.writeToParcel(out, 0);
            return;
        }

        out.writeInt(0);
    }

    /**
     * True only when fields b, e, h and i of both a positions match; any other fields are not
     * compared.
     */
    public static boolean hasSamePosition(k3_2 aInfo, k3_2 bInfo) {
        boolean same = true;
        j2.t0_2 first = aInfo.a;
        j2.t0_2 second = bInfo.a;
        if (first.b != second.b || first.e != second.e || first.h != second.h || first.i != second.i) {
            same = false;
        }

        return same;
    }

    /**
     * Either argument equal to -9223372036854775807L yields 0, and a position of 0 yields 100
     * before L is called. Any other pair has the result of m2.a0_2.L clamped by g into 0..100.
     */
    public static int getPercentage(long duration, long position) {
        long long_value = 0;
        if (duration != -9223372036854775807L && position != -9223372036854775807L) {
            if (position == long_value) {
                return 100;
            }

            return m2.a0_2.g(m2.a0_2.L(duration, position), 0, 100);
        }

        return (int) long_value;
    }

    /**
     * A null method is skipped; RemoteException from a() is swallowed, while other exceptions
     * still propagate.
     */
    public static void invokeQuietly(l method) {
        if (method != null) {
            try {
                method.a();
            } catch (RemoteException ignored) {
            }
        }
    }

    /**
     * When v is false and either useSessionPosition holds or the window duration is
     * -9223372036854775807L, it returns c.a.f unchanged. When v is true under the same condition,
     * it returns the scaled estimate. Any other case returns windowDurationMs.
     */
    public static long getPlaybackPosition(c3_2 state, long windowDurationMs, long timeDiffMs,
                                           long realtimeDiffMs) {
        // True when c equals k3_2.l or timeDiffMs is below c.c.
        boolean useSessionPosition = state.c.equals(k3_2.l) || timeDiffMs < state.c.c;

        if (!state.v) {
            if (useSessionPosition || windowDurationMs == -9223372036854775807L) {
                return state.c.a.f;
            }
        } else if (useSessionPosition || windowDurationMs == -9223372036854775807L) {
            // Advance the last known position by the elapsed time scaled by the playback speed.
            long elapsed = realtimeDiffMs == -9223372036854775807L
                    ? SystemClock.elapsedRealtime() - state.c.c : realtimeDiffMs;
            // For example, f 10000, elapsed 2000 and g.a 1.5 give 13000; with d set to 12000, the
            // min returns 12000. A realtimeDiffMs of -9223372036854775807L makes elapsed the
            // current elapsedRealtime minus c.c.
            long estimated = state.c.a.f + (long) (elapsed * state.g.a);
            if (state.c.d != -9223372036854775807L) {
                return Math.min(estimated, state.c.d);
            }

            return estimated;
        }

        return windowDurationMs;
    }

    /**
     * Either argument null yields j2.q0_2.b. Otherwise it keeps each command of supportedCommands
     * for which commands.a is true, in supportedCommands order; for example {1,17,30} against
     * {17,30,31} gives {17,30}.
     */
    public static j2.q0_2 filterCommands(j2.q0_2 supportedCommands, j2.q0_2 commands) {
        j2.q0_2 result;
        if (supportedCommands == null || commands == null) {
            result = j2.q0_2.b;
        } else {
            SparseBooleanArray flags = new SparseBooleanArray();
            for (int i = 0; i < supportedCommands.a.a.size(); ++i) {
                if (commands.a(supportedCommands.a.b(i))) {
                    flags.append(supportedCommands.a.b(i), true);
                }
            }

            result = new j2.q0_2(new j2.n_2(flags));
        }

        return result;
    }

    /**
     * Two independent steps. If noCommandsState.a is set and command 17 is present, newState is
     * rebuilt with oldState's timeline j in place of its own. Then, if noCommandsState.b is set
     * and command 30 is present, result.a(oldState.D) is returned.
     */
    public static c3_2 applyCommandChanges(c3_2 oldState, c3_2 newState,
                                           a3_2 noCommandsState, j2.q0_2 noReplayPositionState) {
        c3_2 result = newState;
        if ((noCommandsState.a) && (noReplayPositionState.a(17))) {
            j2.d1_2 oldTimeline = oldState.j;
            newState.getClass();
            // m2.c_2.g receives whether oldTimeline.p() holds or newState's c.a.b is below
            // oldTimeline.o().
            m2.c_2.g(oldTimeline.p() || newState.c.a.b < oldTimeline.o());

            result = new c3_2(newState.a, newState.b, newState.c, newState.d, newState.e, newState.f, newState.g,
                    newState.h, newState.i, newState.l, oldTimeline, newState.k, newState.m, newState.n, newState.o,
                    newState.p, newState.q, newState.r, newState.s, newState.t, newState.u, newState.x, newState.y,
                    newState.v, newState.w, newState.z, newState.A, newState.B, newState.C, newState.D, newState.E);
        }

        if ((noCommandsState.b) && (noReplayPositionState.a(30))) {
            return result.a(oldState.D);
        }

        return result;
    }

    /**
     * With startIndex -1, K0(20) true sends all items to K1, otherwise only the first item goes to
     * y1. With any other index, K0(20) true calls B with the items, the index and c, otherwise H0
     * gets the first item and c. An empty list with K0(20) false does nothing.
     */
    public static void applyQueueSeek(j2.u0 queueSeekCmd, h1_2 seek) {
        int startIndex = seek.b;
        qa.h0_2 items = seek.a;
        if (startIndex != -1) {
            if (queueSeekCmd.K0(20)) {
                long startPositionMs = seek.c;
                queueSeekCmd.B(items, seek.b, startPositionMs);
            } else if (!items.isEmpty()) {
                long startPositionMs = seek.c;
                queueSeekCmd.H0((j2.e0_2) items.get(0), startPositionMs);
            }
        } else if (queueSeekCmd.K0(20)) {
            queueSeekCmd.K1(items);
        } else if (!items.isEmpty()) {
            queueSeekCmd.y1((j2.e0_2) items.get(0));
        }
    }
}
