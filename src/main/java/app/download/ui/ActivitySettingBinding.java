/*
 * Drives the settings screen from a SettingViewModel. The constructor maps the layout's views into
 * ten slots, keeps them in fields and marks the binding for a full rebind. setViewModel and
 * live-data changes set dirty bits and request a rebind. executeBindings then re-registers the ten
 * live data and reads their current values, and when any bit is set it updates the checks, texts
 * and badge. Clicks come back through onClick, which takes a Function0 from one of the view
 * model's live data and runs it.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapter.BindingAdapters;
import callback.ClickCallback;
import callback.ClickListener;
import kotlin.jvm.functions.Function0;
import model.BackgroundPlayType;
import network.NetworkType;
import options.NotificationSetting;
import settings.SettingViewModel;

import com.alrelix.android.ebs.R;

/**
 * Written by hand in the form the data binding compiler generates it, for activity_setting: the
 * Wi-Fi-only, background play and notification rows show their setting as checked, the download
 * path and store rows show the path and the version, and each row's click runs the action the
 * view model holds for it. Live data slots 0 to 9 are the view model's states; bit 0x400 is the
 * view model and 0x800 a full rebind.
 */
public final class ActivitySettingBinding extends ViewDataBinding implements ClickCallback {
    /**
     * Only top_title_bar_container is looked up by id, and it fills slot 9, the container field.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.top_title_bar_container, 9);
    }

    public final FrameLayout container;
    public final CheckedTextView dataNetworkRow;
    public final CheckedTextView backgroundPlayRow;
    public final CheckedTextView notificationRow;
    public final LinearLayout downloadPathRow;
    public final TextView downloadPathText;
    public final LinearLayout storeRow;
    public final TextView versionText;
    public final TextView updateBadge;

    public SettingViewModel viewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation. Live-data slot i
     * owns bit 1 << i.
     */
    public long dirtyFlags = -1L;

    public ActivitySettingBinding(View view) {
        // mapBindings fills an array of 10 entries; entry 0 is the root LinearLayout.
        this(view, ViewDataBinding.mapBindings(null, view, 10, null, VIEWS_WITH_IDS));
    }

    private ActivitySettingBinding(View view, Object[] bindings) {
        super(null, view, 10);
        ((LinearLayout) bindings[0]).setTag(null);
        this.dataNetworkRow = (CheckedTextView) bindings[1];
        this.backgroundPlayRow = (CheckedTextView) bindings[2];
        this.notificationRow = (CheckedTextView) bindings[3];
        this.downloadPathRow = (LinearLayout) bindings[4];
        this.downloadPathText = (TextView) bindings[5];
        this.storeRow = (LinearLayout) bindings[6];
        this.versionText = (TextView) bindings[7];
        this.updateBadge = (TextView) bindings[8];
        this.container = (FrameLayout) bindings[9];
        // Once the fields hold views 1 to 8, their tags are cleared. Slot 9 was found by id
        // instead.
        for (int i = 1; i <= 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(view);
        // Sets the full-rebind bit, so the first executeBindings also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 14 is the viewModel variable, the id setViewModel reports.
        if (variableId != 14) {
            return false;
        }
        setViewModel((SettingViewModel) variable);
        return true;
    }

    public void setViewModel(SettingViewModel viewModel) {
        // Any value, null included, triggers a rebind. The view model's live data are read in
        // executeBindings, not here.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the observed value itself (field id 0) marks the binding dirty. For
        // example, slot 3 changing sets bit 1 << 3 = 8.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void onClick(int sourceId) {
        SettingViewModel vm = this.viewModel;
        // Without a view model, clicks do nothing.
        if (vm == null) {
            return;
        }
        // Each row runs the action its state holds: 1 Wi-Fi only, 2 background play, 3
        // notifications, 4 download path, 6 store page.
        LiveData action = sourceId == 1 ? vm.loginState : sourceId == 2 ? vm.autoUpdateState
                : sourceId == 3 ? vm.downloadPathState : sourceId == 4 ? vm.vibrationState : vm.languageState;
        // Any sourceId other than 1 to 4 falls through to languageState, so 6 and every unknown id
        // run the same action. The value is read at click time, and a missing live data or a null
        // value leaves the click without effect.
        Function0 handler = action != null ? (Function0) action.getValue() : null;
        if (handler != null) {
            handler.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingViewModel vm = this.viewModel;
        // Without a view model, all ten slots are null. This unregisters every earlier live data,
        // and the views receive null values: rows unchecked and texts set to null.
        LiveData[] states = vm == null ? new LiveData[10] : new LiveData[]{vm.loginState, vm.logoutState,
                vm.autoUpdateState, vm.pushState, vm.downloadPathState, vm.notificationState,
                vm.vibrationState, vm.soundState, vm.fontState, vm.themeState};
        Object[] values = new Object[states.length];
        for (int i = 0; i < states.length; i++) {
            // Registering on every pass keeps the observers on the view model's current live data.
            // A later change in slot i reaches onFieldChange with localFieldId i.
            updateLiveDataRegistration(i, states[i]);
            values[i] = states[i] != null ? states[i].getValue() : null;
        }
        // Any dirty bit refreshes all six bound values, not only the one whose live data changed.
        if (flags != 0) {
            // Each row is checked only when its value is that exact constant. Null or any other
            // value leaves it unchecked.
            dataNetworkRow.setChecked(values[1] == NetworkType.WIFI);
            backgroundPlayRow.setChecked(values[3] == BackgroundPlayType.ON);
            notificationRow.setChecked(values[5] == NotificationSetting.ON);
            TextViewBindingAdapter.setText(downloadPathText, (String) values[7]);
            TextViewBindingAdapter.setText(versionText, (String) values[8]);
            BindingAdapters.visibleIf(updateBadge, (Boolean) values[9]);
        }
        // Listeners are created only on a full rebind, and a new view model (0x400) alone does not
        // replace them. They still reach the current view model, because onClick reads it at click
        // time.
        if ((flags & 0x800L) != 0) {
            dataNetworkRow.setOnClickListener(new ClickListener(this, 1));
            backgroundPlayRow.setOnClickListener(new ClickListener(this, 2));
            notificationRow.setOnClickListener(new ClickListener(this, 3));
            downloadPathRow.setOnClickListener(new ClickListener(this, 4));
            storeRow.setOnClickListener(new ClickListener(this, 6));
        }
    }
}
