package app.bridge2;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kr.co.selrifen.BaseActivity;

public final class BackCallback {
    public final CopyOnWriteArrayList callbacks;
    public int kind;
    public Object target;
    public kd.j_2 handler;
    public boolean enabled;

    /**
     * Activity-bound callback. It starts enabled, and onBackCancelled ignores this kind.
     */
    public BackCallback(BaseActivity baseActivity) {
        this(true);
        this.kind = 0;
        this.target = baseActivity;
    }

    /**
     * Fragment-manager callback. It starts disabled, and it is the only kind that handles back
     * cancellation.
     */
    public BackCallback(y1.j0_2 fragmentManager) {
        this(false);
        this.kind = 1;
        this.target = fragmentManager;
    }

    public BackCallback(boolean enabled) {
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    public void onBackCancelled() {
        switch (this.kind) {
            case 1:
                y1.j0_2 fragmentManager = (y1.j0_2) this.target;
                if (y1.j0_2.I(3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + fragmentManager);
                }
                if (y1.j0_2.I(3)) {
                    Log.d("FragmentManager", "cancelBackStackTransition for transition " + fragmentManager.h);
                }
                y1.a_2 transition = fragmentManager.h;
                // With no transition stored, cancelling does nothing.
                if (transition != null) {
                    transition.r = false;
                    transition.d();
                    y1.a_2 currentTransition = fragmentManager.h;
                    q2.b_2 cleanup = new q2.b_2(12, fragmentManager);
                    // The list is created on first use, so the first queued cleanup allocates it.
                    if (currentTransition.p == null) {
                        currentTransition.p = new ArrayList();
                    }
                    currentTransition.p.add(cleanup);
                    fragmentManager.h.e(false, true);
                    // i stays true only across the z(true) and C() calls. h is cleared last, after
                    // the cleanup has been queued.
                    fragmentManager.i = true;
                    fragmentManager.z(true);
                    fragmentManager.C();
                    fragmentManager.i = false;
                    fragmentManager.h = null;
                }
                return;
            default:
                return;
        }
    }

    public final void onBackStarted() {
    }

    public final void cancelAll() {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks added or removed during
        // cancel() do not disturb the loop.
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            ((f.b_2) it.next()).cancel();
        }
    }
}
