/*
 * Forwards a click to the LambdaDispatcher only when at least 1000 ms have passed since the last
 * forwarded one.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import app.player.actions.LambdaDispatcher;

import collections.m_2;

public final class DebouncedClickListener implements View.OnClickListener {
    public final LambdaDispatcher action;
    public long lastClickTime;

    public DebouncedClickListener(LambdaDispatcher action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        m_2.e(v, "v");
        // With the last forwarded click at 5000 ms, one at 5600 is dropped without moving
        // lastClickTime and one at 6000 passes.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return;
        }
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.action.invoke(v);
    }
}
