/*
 * Acts as an Executor that runs a submitted task on the next draw of the activity's decor view.
 * execute stores the task and then either forces a redraw when the listener is registered, or
 * posts an h0_2 for the next animation frame. onDraw runs the task; once the reporter's b flag is
 * true, or ten seconds after construction pass with nothing pending, it clears registered and
 * posts itself so that run removes the listener outside the draw callback.
 */
package f;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.h0_2;

import java.util.concurrent.Executor;

public final class ActivityDrawListener implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final ComponentActivity activity;
    public final long deadlineMillis;
    /**
     * Holds at most one task; a second execute before the next draw replaces the first.
     */
    public Runnable pendingRunnable;
    public boolean registered;

    public ActivityDrawListener(ComponentActivity activity) {
        this.activity = activity;
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000;
    }

    public final void registerDrawListener(View decorView) {
        if (this.registered) {
            return;
        }
        this.registered = true;
        decorView.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        kd.m_2.e(runnable, "runnable");
        this.pendingRunnable = runnable;
        View decorView = activity.getWindow().getDecorView();
        kd.m_2.d(decorView, "window.decorView");
        if (this.registered) {
            // invalidate must run on the UI thread, so other threads use postInvalidate to request
            // the same redraw.
            if (kd.m_2.a(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
                return;
            } else {
                decorView.postInvalidate();
                return;
            }
        }
        decorView.postOnAnimation(new h0_2(9, this));
    }

    @Override
    public final void onDraw() {
        boolean cmp;
        Runnable runnable = this.pendingRunnable;
        if (runnable == null) {
            // Without pending work, stop listening once the deadline has passed.
            if (SystemClock.uptimeMillis() <= this.deadlineMillis) {
                return;
            }
            this.registered = false;
            // The removal is posted because an OnDrawListener cannot be removed while draw
            // listeners are being dispatched.
            activity.getWindow().getDecorView().post(this);
            return;
        }
        runnable.run();
        this.pendingRunnable = null;
        m_2 fullyDrawnReporter = (m_2) activity.D.getValue();
        // b is read under a's lock, and once it is true the listener stops watching draws.
        synchronized (fullyDrawnReporter.a) {
            cmp = fullyDrawnReporter.b;
        }
        if (cmp) {
            this.registered = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        ComponentActivity componentActivity = activity;
        componentActivity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
