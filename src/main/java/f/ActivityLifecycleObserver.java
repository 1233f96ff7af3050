/*
 * Reacts to lifecycle events in one of three ways chosen by kind. Kind 0 cancels pending input on
 * stop, kind 1 tears down activity state on destroy, and any other kind sets c on an f5.a_2
 * between start and stop.
 */
package f;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;

public final class ActivityLifecycleObserver implements androidx.lifecycle.s_2 {
    public final int kind;
    public final Object target;

    public ActivityLifecycleObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void v(androidx.lifecycle.u_2 lifecycleOwner, androidx.lifecycle.m_2 event) {
        switch (kind) {
            case 0: {
                int activityFlag = ComponentActivity.Q;
                if (event == androidx.lifecycle.m_2.ON_STOP) {
                    Window window = ((ComponentActivity) target).getWindow();
                    if (window != null) {
                        // peekDecorView returns null rather than creating a decor view, so a stop
                        // before any content was set does nothing.
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
            case 1: {
                final ComponentActivity activity = (ComponentActivity) target;
                int activityFlag = ComponentActivity.Q;
                if (event == androidx.lifecycle.m_2.ON_DESTROY) {
                    activity.y.x = null;
                    // On a configuration change the activity is recreated, so activity.f().a()
                    // runs only when the destroy is final.
                    if (!activity.isChangingConfigurations()) {
                        activity.f().a();
                    }
                    // Both the posted run and the draw listener are removed from the decor view,
                    // so neither stays attached after destroy.
                    ActivityDrawListener drawListener = activity.C;
                    Activity activity2 = drawListener.activity;
                    activity2.getWindow().getDecorView().removeCallbacks(drawListener);
                    activity2.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
                }
                return;
            }
            default: {
                final f5.a_2 recyclerAdapter = (f5.a_2) target;
                if (event == androidx.lifecycle.m_2.ON_START) {
                    // c is true from ON_START until ON_STOP; all other events leave it unchanged.
                    recyclerAdapter.c = true;
                } else if (event == androidx.lifecycle.m_2.ON_STOP) {
                    recyclerAdapter.c = false;
                }
                return;
            }
        }
    }
}
