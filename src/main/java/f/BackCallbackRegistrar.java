/*
 * On ON_CREATE, stores the dispatcher from a1.k_2.a(activity) in callback.e and then calls
 * callback.d with callback.g. All other events are ignored.
 */
package f;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;

public final class BackCallbackRegistrar implements androidx.lifecycle.s_2 {

    public final y_2 callback;
    public final ComponentActivity activity;

    public BackCallbackRegistrar(y_2 callback, ComponentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void v(androidx.lifecycle.u_2 source, androidx.lifecycle.m_2 event) {
        int activityFlag = ComponentActivity.Q;
        if (event == androidx.lifecycle.m_2.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = a1.k_2.a(activity);
            y_2 backDispatcher = callback;
            backDispatcher.e = dispatcher;
            // e is assigned before d is called, so d runs with the new dispatcher already in
            // place.
            backDispatcher.d(backDispatcher.g);
        }
    }
}
