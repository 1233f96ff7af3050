/*
 * Binds the main screen layout, whose only bound part is an included binding; the content, loading
 * and overlay containers are plain views held by the base class. No variables are accepted, so
 * executeBindings only clears the flags and runs the splash binding's pending work. A change
 * reported through local field 0 sets bit 1. invalidateAll sets bit 2 and invalidates the splash
 * binding as well.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

import com.alrelix.android.ebs.R;

public final class MainActivityBinding extends MainContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        final String[] includedLayouts1 = {"include_intro_overlay"};
        final int[] includedLayouts2 = {R.layout.include_intro_overlay};

        // Layout slot 1 holds include_intro_overlay, and its binding goes in slot 2 of the
        // nine-slot array.
        INCLUDES.setIncludes(1,
                includedLayouts1,
                new int[]{2},
                includedLayouts2
        );
        // Ids for slots 3 to 8, for views found by id rather than by binding tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.hidden_webview_container, 3);
        VIEWS_WITH_IDS.put(R.id.top_bar_container, 4);
        VIEWS_WITH_IDS.put(R.id.primary_content, 5);
        VIEWS_WITH_IDS.put(R.id.primary_loading, 6);
        VIEWS_WITH_IDS.put(R.id.overlay_content, 7);
        VIEWS_WITH_IDS.put(R.id.dim_control, 8);
    }

    /**
     * Starts at 0 and the constructor does not invalidate, so nothing is pending until
     * invalidateAll runs or a field change is reported.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (splashBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        splashBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Local field 0 is the single slot reserved by the base class; only field id 0 from it is
        // handled.
        if (localFieldId == 0) {
            SplashBaseBinding splash = (SplashBaseBinding) object;
            // Any change of the included splash binding marks it dirty
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        splashBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(splashBinding);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, since this binding holds no variables.
        return false;
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View view, SplashBaseBinding splashBinding, FrameLayout primaryContent, FrameLayout primaryLoading, FrameLayout overlayContent) {
        super(bindingComponent, view, splashBinding, primaryContent, primaryLoading, overlayContent);
    }

}
