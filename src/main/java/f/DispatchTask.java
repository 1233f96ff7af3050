/*
 * Runs one of eight unrelated actions chosen by kind, each casting target and payload to its own
 * types and using index as an int argument. The two constructors differ only in the order of index
 * and payload; both store the same four fields. Kinds 0 and 1 work on a j_2 registry, 2 forwards
 * to HybridInterface, and 3 walks a set of m2.m_2 entries. Kind 4 waits on a future and reports
 * its result, while 5, 6 and the default pass index on to a callback.
 */
package f;

import android.content.Intent;
import android.content.IntentSender;
import android.os.RemoteException;
import android.util.Pair;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kr.co.selrifen.hybridbase.HybridInterface;

import app.media2.l3_2;
import app.media2.n0_2;

import q2.r0_2;

import y2.a0_2;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int index;

    public DispatchTask(Object target, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
    }

    public DispatchTask(Object target, Object payload, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void run() {
        final DispatchTask pending = this;
        switch (pending.kind) {
            case 0: {
                final Object result = ((i.a_2) pending.payload).y;
                final j_2 registry = (j_2) pending.target;
                // index selects the key in registry.a; a missing key means nothing is delivered
                // and no map is changed.
                final String key = (String) registry.a.get(pending.index);
                if (key == null) {
                    return;
                }
                final h.d_2 info = (h.d_2) registry.e.get(key);
                // Without a registered callback the result is kept for later delivery.
                if (((info == null ? null : info.a)) == null) {
                    registry.g.remove(key);
                    registry.f.put(key, result);
                    return;
                }
                final h.b_2 callback = info.a;
                // remove returns true only if key was in d, so the callback fires at most once per
                // entry there; if key is absent the result is dropped.
                if (registry.d.remove(key)) {
                    callback.a(result);
                    return;
                }
                return;
            }
            case 1: {
                // The SendIntentException payload travels as an extra on an Intent with the
                // intent-sender request action, which goes to registry.a with index and 0.
                final Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) pending.payload);
                ((j_2) pending.target).a(pending.index, 0, intent);
                return;
            }
            case 2: {
                HybridInterface.Companion.runInvokeJavascript((WeakReference) pending.target, (String) pending.payload, pending.index);
                return;
            }
            case 3: {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed
                // during the loop do not affect this pass.
                for (final m2.m_2 controllerInfo : (CopyOnWriteArraySet<m2.m_2>) pending.target) {
                    // Entries with d set are skipped. An index of -1 skips the b.b call but still
                    // sets c and invokes the payload function with the entry's a.
                    if (!controllerInfo.d) {
                        if (pending.index != -1) {
                            controllerInfo.b.b(pending.index);
                        }
                        controllerInfo.c = true;
                        final m2.k_2 function1 = (m2.k_2) pending.payload;
                        function1.invoke(controllerInfo.a);
                    }
                }
                return;
            }
            case 4: {
                final Future future = (ua.w_2) pending.payload;
                final int valueName = pending.index;
                final n0_2 session1 = (n0_2) pending.target;
                // getClass() throws NullPointerException here if target is null, before the future
                // is read.
                session1.getClass();
                l3_2 sessionResult;
                try {
                    // get blocks this thread until the future finishes. A cancelled future maps to
                    // an l3_2 built with 1, and a failed or interrupted wait maps to one built
                    // with -1.
                    sessionResult = (l3_2) future.get();
                    m2.c_2.d(sessionResult, "SessionResult must not be null");
                } catch (final CancellationException ex) {
                    m2.a_2.o("MCImplBase", "Session operation cancelled", ex);
                    sessionResult = new l3_2(1);
                } catch (final ExecutionException | InterruptedException ex) {
                    m2.a_2.o("MCImplBase", "Session operation failed", ex);
                    sessionResult = new l3_2(-1);
                }
                final p4.n_2 session2 = session1.C;
                // With no C set, the result is computed but not sent; a RemoteException while
                // sending is only logged.
                if (session2 != null) {
                    try {
                        session2.s0(session1.c, valueName, sessionResult.b());
                    } catch (final RemoteException ex2) {
                        m2.a_2.n("MCImplBase", "Error in sending");
                    }
                    return;
                }
                return;
            }
            case 5: {
                final r2.d_2 controllerCallback = (r2.d_2) ((r0_2) pending.target).y.i;
                final Pair pair2 = (Pair) pending.payload;
                controllerCallback.S((Integer) pair2.first, (a0_2) pair2.second, pending.index);
                return;
            }
            case 6: {
                ((t2.m_2) pending.payload).S(((t2.l) pending.target).a, ((t2.l) pending.target).b, pending.index);
                return;
            }
            // The default branch serves every kind other than 0 to 6, including negative values.
            default: {
                ((v4.b_2) ((rg.i_2) pending.target).d).d(pending.index, (Serializable) pending.payload);
            }
        }
    }
}
