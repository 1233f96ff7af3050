/*
 * Concrete main-menu binding with no variables and no observed fields, so its only state is a
 * dirty flag. invalidateAll() sets the flag and asks for a rebind, hasPendingBindings() reports
 * it, and executeBindings() clears it without touching any view. setVariable() rejects every
 * variable id by returning false, which tells the data-binding framework that the variable is not
 * part of this layout.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alrelix.android.ebs.R;

/**
 * Nothing on the menu is data-bound: onFieldChange observes nothing and executeBindings only
 * clears the flags.
 */
public final class MainMenuBindingImpl extends MainMenuBinding {
        /**
         * Maps each menu view id to a slot index from 1 to 6.
         */
        public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    /**
     * Starts at 0 because the constructor never calls invalidateAll(), so hasPendingBindings() reports clean until
     * invalidateAll() runs.
     */
    public long dirtyFlags;

    static {

        viewIdIndexes.put(R.id.ll_blank, 1);
        viewIdIndexes.put(R.id.btn_my_alarm, 2);
        viewIdIndexes.put(R.id.icon_new_alarm, 3);
        viewIdIndexes.put(R.id.btn_my_study, 4);
        viewIdIndexes.put(R.id.btn_download_box, 5);
        viewIdIndexes.put(R.id.btn_settings, 6);
    }

    public MainMenuBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            LinearLayout alarmButton,
            LinearLayout studyButton,
            LinearLayout downloadBoxButton,
            LinearLayout settingsButton,
            ImageView newAlarmIcon,
            View blankLayout) {
        super(bindingComponent, root, alarmButton, studyButton, downloadBoxButton, settingsButton, newAlarmIcon, blankLayout);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll() and executeBindings() use to
        // write it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only a comparison with 0 is ever made, so 2 simply marks the binding dirty until the
            // next executeBindings().
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object observable, int propId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
