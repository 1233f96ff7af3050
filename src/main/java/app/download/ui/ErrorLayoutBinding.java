/*
 * Shows one of three error panels inside a shared layout: system check, connection failure and
 * service failure, each an included binding inside its own FrameLayout. executeBindings reads
 * viewModel.targetError, passes visibleIf true only for the matching container, and hands the same
 * view model to all three child bindings. It then runs their pending bindings in the same pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each fan out to the three children, so
 * the panels act as one unit.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapter.BindingAdapters;
import errorpage.ErrorPageType;
import app.error.ErrorViewModel;

import com.alrelix.android.ebs.R;

public final class ErrorLayoutBinding extends ErrorBaseBinding {

    /**
     * Eight slots: root 0, containers 1 to 3, child bindings 4 to 6, logo 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        final String[] includedLayouts1 = {"include_error_system_check"};
        final int[] includedLayouts2 = {R.layout.include_error_system_check};
        // Each include sits in container slot 1, 2 or 3, and its binding goes in slot 4, 5 or 6.
        INCLUDES.setIncludes(1,
                        includedLayouts1,
                        new int[]{4},
                        includedLayouts2
        );

        final String[] includedLayouts3 = {"include_error_connection_fail"};
        final int[] includedLayouts4 = {R.layout.include_error_connection_fail};
        INCLUDES.setIncludes(2,
                        includedLayouts3,
                        new int[]{5},
                        includedLayouts4
        );

        final String[] includedLayouts5 = {"include_error_service_fail"};
        final int[] includedLayouts6 = {R.layout.include_error_service_fail};
        INCLUDES.setIncludes(3,
                        includedLayouts5,
                        new int[]{6},
                        includedLayouts6
        );
        // The logo has no binding tag, so mapBindings finds it by id and stores it in slot 7.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_logo, 7);
    }

    /**
     * Replaced by 2 from invalidateAll; bit 1 comes from setViewModel, and mask 3 in
     * executeBindings covers both.
     */
    public long dirtyFlags = -1L;

    public final FrameLayout systemCheckLayout;
    public final ErrorSystemCheckBinding systemCheckBinding;
    public final FrameLayout connectionFailLayout;
    public final DownloadFooterBinding connectionFailBinding;
    public final FrameLayout serviceFailLayout;
    public final ErrorButtonsBinding serviceFailBinding;

    public ErrorLayoutBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private ErrorLayoutBinding(View view, Object[] bindings) {
        super(null, view, 0);
        // Only type-checked; the logo is not kept by this binding
        ImageView topLogo = (ImageView) bindings[7];

        ((LinearLayout) bindings[0]).setTag(null);
        this.systemCheckLayout = (FrameLayout) bindings[1];
        this.systemCheckLayout.setTag(null);
        // Slot 4 holds the system check binding; registering it as contained makes it a child of
        // this binding.
        this.systemCheckBinding = (ErrorSystemCheckBinding) bindings[4];
        if (this.systemCheckBinding != null) {
            setContainedBinding(this.systemCheckBinding);
        }

        this.connectionFailLayout = (FrameLayout) bindings[2];
        this.connectionFailLayout.setTag(null);
        this.connectionFailBinding = (DownloadFooterBinding) bindings[5];
        if (this.connectionFailBinding != null) {
            setContainedBinding(this.connectionFailBinding);
        }

        this.serviceFailLayout = (FrameLayout) bindings[3];
        this.serviceFailLayout.setTag(null);
        this.serviceFailBinding = (ErrorButtonsBinding) bindings[6];
        if (this.serviceFailBinding != null) {
            setContainedBinding(this.serviceFailBinding);
        }

        this.setRootTag(view);
        // Comes last because it also invalidates the three child bindings assigned above.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending updates also counts as pending for the whole layout.
        if (systemCheckBinding.hasPendingBindings()) {
            return true;
        }
        if (connectionFailBinding.hasPendingBindings()) {
            return true;
        }
        if (serviceFailBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Children are marked too, so the next pass rebuilds every panel.
        systemCheckBinding.invalidateAll();
        connectionFailBinding.invalidateAll();
        serviceFailBinding.invalidateAll();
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

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on so each child observes with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        systemCheckBinding.setLifecycleOwner(lifecycleOwner);
        connectionFailBinding.setLifecycleOwner(lifecycleOwner);
        serviceFailBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(ErrorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ErrorViewModel viewModel = this.viewModel;
        long viewModelFlags = dirtyFlags & 3L;
        boolean systemCheckVisible = false;
        boolean connectionFailVisible;
        boolean serviceFailVisible;
        if (viewModelFlags != 0L) {
            ErrorPageType viewModelErrorType;
            if (viewModel != null) {
                // read viewModel.targetError
                viewModelErrorType = viewModel.targetError;
            } else {
                viewModelErrorType = null;
            }
            // A null view model, a null targetError or another type leaves all three flags false,
            // so no container gets visibleIf true. Example: SERVICE_ERROR gives connection false,
            // service true and system check false.
            connectionFailVisible = viewModelErrorType == ErrorPageType.CONNECTION_ERROR;
            serviceFailVisible = viewModelErrorType == ErrorPageType.SERVICE_ERROR;
            if (viewModelErrorType == ErrorPageType.SYSTEM_CHECK) {
                systemCheckVisible = true;
            }
        } else {
            connectionFailVisible = false;
            serviceFailVisible = false;
        }

        if (viewModelFlags != 0L) {
            BindingAdapters.visibleIf(this.systemCheckLayout, systemCheckVisible);
            // Every child gets the view model whether or not its container is the visible one.
            this.systemCheckBinding.setViewModel(viewModel);
            BindingAdapters.visibleIf(this.connectionFailLayout, connectionFailVisible);
            this.connectionFailBinding.setViewModel(viewModel);
            BindingAdapters.visibleIf(this.serviceFailLayout, serviceFailVisible);
            this.serviceFailBinding.setViewModel(viewModel);
        }
        // Runs the children's pending bindings now, after they were handed the view model above.
        executeBindingsOn(systemCheckBinding);
        executeBindingsOn(connectionFailBinding);
        executeBindingsOn(serviceFailBinding);
    }
}
