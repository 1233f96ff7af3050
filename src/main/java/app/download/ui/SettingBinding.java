/*
 * Binds the download path setting screen to a DownloadPathViewModel given through setSubject().
 * executeBindings() reads four LiveData values from that model: the selected, external and default
 * paths and a Boolean. It registers each value under its local field id. When one of them later
 * changes, onFieldChange() sets that field's dirty bit, so only the toggles and labels that depend
 * on it are redrawn. A toggle is checked when its path text equals the selected path, and the
 * Boolean sets the visibility of the divider and the left layout.
 */
package app.download.ui;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alrelix.android.ebs.R;

import downloadpath.DownloadPathViewModel;

/**
 * Dirty bits are 0x1 selected path, 0x2 external path, 0x4 Boolean flag, 0x8 default path, 0x10
 * subject and 0x20 full rebind.
 */
public final class SettingBinding extends databinding.ActivityDownloadPathSettingBinding {

    public final TextView storageLabel;

    public final TextView autoLabel;

    public final ToggleButton autoToggle;

    public final View divider;

    public final ToggleButton storageToggle;
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewIdIndexes;
    static {
        sViewIdIndexes = new SparseIntArray();
        sViewIdIndexes.put(R.id.top_title_bar_container, 7);
        sViewIdIndexes.put(R.id.setting_internal_storage, 8);
    }

    public SettingBinding(View view) {
        // Nine view slots are mapped; the title bar container and the internal storage container
        // are found by id, the others by their binding tags.
        this(view, mapBindings(null, view, 9, null, sViewIdIndexes));
    }

    private SettingBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[3], (LinearLayout) bindings[8], (FrameLayout) bindings[7]);

        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.autoToggle = (ToggleButton) bindings[1];
        this.autoToggle.setTag(null);
        this.autoLabel = (TextView) bindings[2];
        this.autoLabel.setTag(null);
        this.storageToggle = (ToggleButton) bindings[4];
        this.storageToggle.setTag(null);
        this.storageLabel = (TextView) bindings[5];
        this.storageLabel.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        leftLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
                // Only the full-rebind bit is set, and every mask in executeBindings() includes
                // 0x20, so the next pass rereads all four values and redraws everything.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // local field ids: 0 selected storage, 1 external storage, 2 external storage availability, 3 internal storage
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each branch sets the bit for its local field only when fieldId is 0, the id a LiveData
        // change arrives with. Returning true makes the framework schedule a rebind, and false
        // leaves the binding as it was.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0(fieldId);
            case 1 :
                return onChangeObservable1(fieldId);
            case 2 :
                return onChangeObservable2(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeObservable0(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservable1(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeObservable2(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 14 is the subject, the id setSubject reports.
        if (variableId != 14) {
            return false;
        }
        setSubject((DownloadPathViewModel) variable);
        return true;
    }

    @Override
    public final void setSubject(DownloadPathViewModel subject) {
        this.subject = subject;
        synchronized (this) {
            // A new subject dirties all four LiveData reads, since every mask checks 0x10.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final DownloadPathViewModel subject = this.subject;
        boolean autoChecked = false;
        String autoText = null;
        String storageText;
        boolean storageChecked;
        Boolean dividerVisible;

        if ((dirtyFlags & 0x3fL) != 0) {
            String selectedValue;
            // Both toggle comparisons need the selected path, so it is reread whenever the
            // selection, either compared path, the subject or a full rebind is dirty (0x3b).
            if ((dirtyFlags & 0x3bL) != 0) {
                androidx.lifecycle.LiveData selectedData = subject != null ? subject.selectedPath : null;
                // updateLiveDataRegistration drops the previous observer for this slot and
                // observes the new LiveData, or none when it is null; this is how later changes
                // reach onFieldChange().
                updateLiveDataRegistration(0, selectedData);
                selectedValue = selectedData != null ? (String) selectedData.getValue() : null;
            } else {
                selectedValue = null;
            }
            if ((dirtyFlags & 0x33L) != 0) {
                androidx.lifecycle.LiveData externalData = subject != null ? subject.externalPath : null;
                updateLiveDataRegistration(1, externalData);
                storageText = externalData != null ? (String) externalData.getValue() : null;
                // TextUtils.equals treats two nulls as equal. With no subject, both paths and the
                // selection are null, so both toggles come out checked.
                storageChecked = TextUtils.equals(storageText, selectedValue);
            } else {
                storageChecked = false;
                storageText = null;
            }
            // Only the flag, the subject or a full rebind (0x34) rereads the Boolean. A null value
            // reaches visibleIf as null.
            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData availabilityData = subject != null ? subject.hasCustomPath : null;
                updateLiveDataRegistration(2, availabilityData);
                dividerVisible = availabilityData != null ? (Boolean) availabilityData.getValue() : null;
            } else {
                dividerVisible = null;
            }
            if ((dirtyFlags & 0x39L) != 0) {
                androidx.lifecycle.LiveData internalData = subject != null ? subject.defaultPath : null;
                updateLiveDataRegistration(3, internalData);
                if (internalData != null) {
                    autoText = (String) internalData.getValue();
                }
                // Example: a selected path of "/a", an external path of "/a" and a default path of
                // "/b" give a checked storage toggle and an unchecked auto toggle.
                if (TextUtils.equals(autoText, selectedValue)) {
                    autoChecked = true;
                }
            }
        } else {
            storageChecked = false;
            dividerVisible = null;
            storageText = null;
        }
        if ((dirtyFlags & 0x39L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoToggle, autoChecked);
        }
        // The auto label text depends only on the default path, so 0x38 leaves out the
        // selected-path bit that 0x39 uses for the toggle.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.autoLabel, autoText);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.storageToggle, storageChecked);
        }
        // Likewise the storage label skips 0x1, so a change of selection alone only re-checks the
        // toggles.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storageLabel, storageText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            adapter.BindingAdapters.visibleIf(this.divider, dividerVisible);
            // The divider and the left layout always receive the same visibility value.
            adapter.BindingAdapters.visibleIf(this.leftLayout, dividerVisible);
        }
    }
}
