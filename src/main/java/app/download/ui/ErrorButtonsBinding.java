/*
 * Wires two buttons to the click handlers of an ErrorViewModel. Each button gets a ClickListener
 * built with id 1 or 2, and onClick maps those ids to serviceFailPrimaryAction and
 * serviceFailSecondaryAction. The handler is read from the current view model at click time.
 * executeBindings therefore only attaches the listeners, under bit 2 from invalidateAll; the bit 1
 * that setViewModel sets changes no view.
 */
package app.download.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;
import callback.ClickListener;
import app.error.ClickHandler;
import app.error.ErrorViewModel;

public final class ErrorButtonsBinding extends ViewDataBinding implements ClickCallback {

    public final Button primaryButton;
    public final Button secondaryButton;

    /**
     * Replaced by 2 from invalidateAll at the end of construction.
     */
    public long dirtyFlags = -1L;

    public ErrorViewModel viewModel;

    public final ClickListener primaryClickListener;
    public final ClickListener secondaryClickListener;

    public ErrorButtonsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    private ErrorButtonsBinding(View view, Object[] bindings) {
        super(null, view, 0);

        ((LinearLayout) bindings[0]).setTag(null);
        this.primaryButton = (Button) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (Button) bindings[2];
        this.secondaryButton.setTag(null);

        this.setRootTag(view);

        // Listeners are built once and reused; their ids are the ones onClick switches on.
        this.primaryClickListener = new ClickListener(this, 1);
        this.secondaryClickListener = new ClickListener(this, 2);
        this.invalidateAll();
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
            // Only bit 2 makes executeBindings attach the click listeners.
            dirtyFlags = 2L;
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
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the model that onClick reads at click time, and reports property id 13 to observers.
     */
    public final void setViewModel(ErrorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onClick(int id) {
        // Id 1 runs the primary action and id 2 the secondary; any other id, a null view model or
        // a null handler does nothing.
        if (id != 1) {
            if (id == 2) {
                ErrorViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ClickHandler handler = viewModel.serviceFailSecondaryAction;
                    if (handler != null) {
                        handler.onClick();
                        return;
                    }
                }
            }
        } else {
            ErrorViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                ClickHandler handler = viewModel.serviceFailPrimaryAction;
                if (handler != null) {
                    handler.onClick();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll, not on a view model change.
        if ((dirtyFlags & 2L) != 0L) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }

}
