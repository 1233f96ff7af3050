/*
 * Runs one of two actions on a ComponentActivity: kind 0 invalidates the options menu, and every
 * other kind calls ComponentActivity.i on it.
 */
package f;

import androidx.activity.ComponentActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityRunnable(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final void run() {
        final ActivityRunnable dispatch = this;
        switch (dispatch.kind) {
            // Kind 0 returns after invalidateOptionsMenu; any other value falls through the switch
            // to the guarded call.
            case 0: {
                int activityFlag = ComponentActivity.Q;
                dispatch.activity.invalidateOptionsMenu();
                return;
            }
        }
        // Failures caused by the activity state being saved or torn down are ignored.
        try {
            ComponentActivity.i(dispatch.activity);
        } catch (IllegalStateException ex) {
            // An exception is absorbed only when its message passes the check against the quoted
            // text; any other message is rethrown unchanged.
            if (!kd.m_2.a(ex.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                throw ex;
            }
        } catch (NullPointerException ex) {
            if (!kd.m_2.a(ex.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                throw ex;
            }
        }
    }
}
