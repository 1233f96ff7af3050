/*
 * Thread with three run behaviors fixed by which constructor is used: the name-only one loops
 * taking e_2 values from ga.f_2.u() under the e_2.h lock, the ThreadGroup one idles at priority 19
 * until interrupted, and the Runnable one runs its runnable at priority 9.
 */
package hj;

import java.util.concurrent.locks.ReentrantLock;

public final class b_2 extends Thread {
    // 0: timeout watchdog loop, 1: waits until interrupted, 2: runs the given runnable
    public final int x;

    public b_2(String name) {
        super(name);
        this.x = 0;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        switch (this.x) {
            case 0:
                // Repeats until ga.f_2.u() returns the e_2.l value, which is cleared before the
                // thread exits; an interrupt is swallowed and the loop goes on.
                while (true) {
                    try {
                        ReentrantLock lock = e_2.h;
                        ReentrantLock heldLock = e_2.h;
                        heldLock.lock();
                        e_2 next;
                        try {
                            next = ga.f_2.u();
                            if (next == e_2.l) {
                                e_2.l = null;
                                return;
                            }
                        } finally {
                            heldLock.unlock();
                        }
                        // j() runs after the lock is released, and a null from u() just starts the
                        // next pass.
                        if (next != null) {
                            next.j();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            case 1:
                android.os.Process.setThreadPriority(19);
                // wait() needs this object's monitor; the endless loop re-enters it after any
                // wakeup, so only an interrupt ends the thread.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            default:
                android.os.Process.setThreadPriority(9);
                super.run();
                return;
        }
    }

    public b_2(ThreadGroup group, String name) {
        super(group, name);
        this.x = 1;
    }

    public b_2(Runnable runnable) {
        super(runnable);
        this.x = 2;
    }
}
