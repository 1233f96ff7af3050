/*
 * Binding for the splash layout with no variables or observed fields: invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings only clears it.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.alrelix.android.ebs.R;

import kr.co.selrifen.widget.EBSiSplashView;

public final class SplashBinding extends SplashBaseBinding {

    /**
     * Maps the splash_view id to slot 1; the constructor here receives the view directly and does
     * not read this table.
     */
    public static final SparseIntArray SPLASH_IDS = new SparseIntArray();
    static {
        SPLASH_IDS.put(R.id.splash_view, 1);
    }

    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Starts at 0 because the constructor never invalidates, so this reports false until
            // invalidateAll runs.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public SplashBinding(DataBindingComponent bindingComponent, View view, EBSiSplashView splashView) {
        super(bindingComponent, view, splashView);
    }

}
