/*
 * Runs one of three deferred actions, chosen by kind and working on the objects handed to the
 * constructor. Kind 0 acts on a c1_2 only while index still equals its F field. Kind 1 passes a
 * list to controller.g.t and then sends a one-command set to connection.q. Any other kind queues
 * an event-store task through K. It then either runs the request at once or queues an s0_2,
 * depending on whether a network is connected. The supplied runnable always runs at the end of
 * that branch.
 */
package app.media2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.SparseBooleanArray;

import j$.util.Objects;

import java.util.List;

import app.media2.a2_2;
import app.media2.c1_2;
import app.media2.g1_2;
import app.media2.i1_2;
import app.media2.o1_2;
import app.media2.q0_2;
import app.media2.s0_2;

public final class DispatchRunnable implements Runnable {
    /**
     * Cases 0 and 1 have their own branches, and any other value takes the default branch, so it
     * must be paired with the field types the second constructor stores.
     */
    public final int kind;
    public final Object target;
    public final int index;
    public final Object argument;
    public final Object extra;

    /**
     * Stores the fields as given; target, argument and extra must match the casts of the case that
     * kind selects, or run throws ClassCastException.
     */
    public DispatchRunnable(Object target, int index, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Fixes kind at 2 so run takes the default branch, and keeps the runnable in extra so it runs
     * after that branch finishes.
     */
    public DispatchRunnable(s7.f_2 task, m7.i_2 request, int index, Runnable runnable) {
        this.kind = 2;
        this.target = task;
        this.argument = request;
        this.index = index;
        this.extra = runnable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                c1_2 tracker = (c1_2) this.target;
                int pendingRequest = tracker.F;
                // When index no longer equals tracker.F, nothing is called; otherwise b(false)
                // runs first and its result becomes the third argument of d.
                if (this.index == pendingRequest) {
                    boolean flag = tracker.b(false);
                    tracker.d((i1_2) this.argument, (o6.e_2) this.extra, flag);
                    return;
                }
                return;
            }
            case 1: {
                a2_2 controller = (a2_2) ((androidx.appcompat.widget.a0_2) this.target).A;
                int position = this.index;
                List items = (List) this.argument;
                // A position of -1 hands the whole list to b; any other position is passed
                // together with the list to a.
                if (position == -1) {
                    controller.g.t.b(items);
                } else {
                    controller.g.t.a(position, items);
                }
                o1_2 connection = controller.g;
                // The set holds only command 20, wrapped first in j2.n_2 and then in j2.q0_2, and
                // goes to q along with extra cast to g1_2.
                SparseBooleanArray flags = new SparseBooleanArray();
                flags.append(20, true);
                j2.q0_2 commands = new j2.q0_2(new j2.n_2(flags));
                connection.q((g1_2) this.extra, commands);
                return;
            }
            default: {
                m7.i_2 request = (m7.i_2) this.argument;
                int index = this.index;
                Runnable runnable = (Runnable) this.extra;
                s7.f_2 task = (s7.f_2) this.target;
                u7.c_2 req = task.f;
                try {
                    t7.d_2 eventStore = task.c;
                    Objects.requireNonNull(eventStore);
                    // The store task is queued through K before connectivity is checked, so it is
                    // submitted on both paths.
                    q0_2 storeTask = new q0_2(17, eventStore);
                    ((t7.h_2) req).K(storeTask);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) task.a.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no active network, which is
                    // handled the same as disconnected.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        task.a(request, index);
                    } else {
                        // Without a connection nothing is sent now; an s0_2 built from task,
                        // request and index is handed to K instead.
                        s0_2 scheduleTask = new s0_2(task, request, index);
                        ((t7.h_2) req).K(scheduleTask);
                    }
                } catch (u7.a_2 e) {
                    // On u7.a_2 from K or task.a, d.a receives index + 1 and false, so index 3 is
                    // reported as 4.
                    task.d.a(request, index + 1, false);
                } finally {
                    // Runs on success, after u7.a_2, and before any other exception propagates.
                    runnable.run();
                }
                return;
            }
        }
    }
}
