/*
 * Shows the main menu's new-alarm icon while the observed alarm count is above zero, and hides it
 * otherwise.
 */
package app.ui.topbar;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.download.ui.MainMenuBinding;

public final class NewAlarmBadgeObserver implements Observer {
    public final View menuView;
    public final MainMenuBinding bindView;

    public NewAlarmBadgeObserver(View menuView, MainMenuBinding bindView) {
        this.menuView = menuView;
        this.bindView = bindView;
    }

    @Override
    public final void onChanged(Object value) {
        // Expects a non-null Integer: a count of 3 shows the icon and 0 hides it.
        int count = (Integer) value;
        MainMenuBinding bindView = this.bindView;
        // Nothing changes when no menu view was given.
        if (menuView != null) {
            // Toggles the new-alarm icon depending on the alarm count.
            ImageView iconNewAlarm = bindView.newAlarmIcon;
            adapter.BindingAdapters.visibleIf(iconNewAlarm, count > 0);
        }
    }
}
