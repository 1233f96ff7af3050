/*
 * Binds a footer view tree with three buttons to an ErrorViewModel. The constructor takes eight
 * views from the mapped binding array and creates three ClickListener objects with this binding
 * and ids 1, 2 and 3, the same ids onClick switches on. It then marks the binding fully dirty.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the same lock and updates only the views whose inputs
 * changed. onClick looks up the view model when the tap happens, not when the views are bound.
 */
package app.download.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.error.ClickHandler;
import app.error.ErrorViewModel;
import callback.ClickCallback;
import callback.ClickListener;

public final class DownloadFooterBinding extends ViewDataBinding implements ClickCallback {
    public final Button cancelButton;
    public final ClickListener cancelListener;
    public final LinearLayout buttonLayout;
    public final TextView descriptionText;
    public final Button confirmButton;
    public final ClickListener confirmListener;
    public final Button deleteButton;
    public final ClickListener deleteListener;

    public final TextView titleText;
    public final LinearLayout titleLayout;

    public ErrorViewModel viewModel;
    /**
     * Bit 1 means the view model changed and bit 2 means everything must be rebound. Starting at
     * -1 sets every bit, so hasPendingBindings reports true before the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DownloadFooterBinding(View root) {
        // Eight slots are mapped, and the private constructor reads indices 0 to 7 from them.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, null));
    }

    private DownloadFooterBinding(View root, Object[] bindings) {
        super(null, root, 0);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        descriptionText = (TextView) bindings[2];
        descriptionText.setTag(null);
        titleLayout = (LinearLayout) bindings[3];
        titleLayout.setTag(null);
        cancelButton = (Button) bindings[4];
        cancelButton.setTag(null);
        confirmButton = (Button) bindings[5];
        confirmButton.setTag(null);
        buttonLayout = (LinearLayout) bindings[6];
        buttonLayout.setTag(null);
        deleteButton = (Button) bindings[7];
        deleteButton.setTag(null);
        setRootTag(root);
        // Ids 1 (cancel), 2 (confirm) and 3 (delete) are the source ids onClick switches on.
        confirmListener = new ClickListener(this, 2);
        deleteListener = new ClickListener(this, 3);
        cancelListener = new ClickListener(this, 1);
        // Setting the all-dirty bit here makes the first executeBindings attach the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits instead of adding to them. Bit 1 is not
            // needed, because every mask in executeBindings that checks bit 1 (mask 3) also checks
            // bit 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 13 is the vm variable, the id setViewModel reports.
        if (variableId != 13) {
            return false;
        }
        setViewModel((ErrorViewModel) variable);
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observable fields, so there is never a field change to react to.
        return false;
    }

    public final void setViewModel(ErrorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Id 13 matches the id that setVariable accepts for this model.
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        ClickHandler targetHandler;
        switch (sourceId) {
            case 1: {
                // The model is read at tap time, so a null model or a null action makes the tap do
                // nothing.
                ErrorViewModel targetViewModel = viewModel;
                if (targetViewModel != null && (targetHandler = targetViewModel.cancelAction) != null) {
                    targetHandler.onClick();
                    return;
                }
                return;
            }
            case 2: {
                ErrorViewModel targetViewModel = viewModel;
                if (targetViewModel != null && (targetHandler = targetViewModel.confirmAction) != null) {
                    targetHandler.onClick();
                    return;
                }
                return;
            }
            case 3: {
                ErrorViewModel targetViewModel = viewModel;
                if (targetViewModel != null && (targetHandler = targetViewModel.cancelAction) != null) {
                    targetHandler.onClick();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ErrorViewModel viewModel = this.viewModel;
        Boolean viewModelDownloading;
        // Mask 3 covers the model bit and the all-dirty bit. With no model, downloading is passed
        // to the adapters as null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelDownloading = viewModel.downloading;
        } else {
            viewModelDownloading = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The same downloading value drives visibleIf on the title and its layout, and goneIf
            // on the description and the button row.
            BindingAdapters.visibleIf(titleText, viewModelDownloading);
            BindingAdapters.goneIf(descriptionText, viewModelDownloading);
            BindingAdapters.visibleIf(titleLayout, viewModelDownloading);
            BindingAdapters.goneIf(buttonLayout, viewModelDownloading);
        }
        // Listeners are attached only on a full rebind (bit 2), because the listener objects are
        // final and never change.
        if ((dirtyFlags & 2) != 0) {
            cancelButton.setOnClickListener(cancelListener);
            confirmButton.setOnClickListener(confirmListener);
            deleteButton.setOnClickListener(deleteListener);
        }
    }
}
