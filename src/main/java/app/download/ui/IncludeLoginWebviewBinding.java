/*
 * Wraps a layout that includes include_webview_helper and passes every binding step on to the
 * helper's binding. Pending checks, invalidation and execution each reach webviewHelper as well as
 * this binding. setContainedBinding makes this binding the helper's parent, so the helper's rebind
 * requests go through this one.
 */
package app.download.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelix.android.ebs.R;

/**
 * Binding of include_login_webview, written by hand in the generated form: root 0, the include_webview_helper include 1, login_web_view 2.
 * Nothing is bound; the helper include is rebound with it.
 */
public final class IncludeLoginWebviewBinding extends ViewDataBinding {
    /**
     * Three slots: the root, the include and the web view. setIncludes at index 0 says the root
     * holds the include in slot 1, inflated from include_webview_helper.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        includes.setIncludes(0, new String[]{"include_webview_helper"}, new int[]{1}, new int[]{R.layout.include_webview_helper});
        viewsWithIds.put(R.id.login_web_view, 2);
    }

    public final WebViewHelperBaseBinding webviewHelper;
    /**
     * The same object as webviewHelper, kept under the base type.
     */
    public final ViewDataBinding includedBinding;
    public long dirtyFlags;

    public IncludeLoginWebviewBinding(DataBindingComponent bindingComponent, View root, WebViewHelperBaseBinding webviewHelper) {
        super(bindingComponent, root, 0);
        this.webviewHelper = webviewHelper;
        this.includedBinding = webviewHelper;
        // Without this link, the helper would schedule its own rebinds apart from this binding.
        setContainedBinding(webviewHelper);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is tested under the lock. The helper is asked after the lock is
            // released, so its lock is never taken while this one is held.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return webviewHelper.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The helper is marked dirty before this binding's rebind is requested, so that pass also
        // rebinds the helper.
        webviewHelper.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The helper's pending bindings run as part of this pass, after this binding's own flag is
        // cleared.
        executeBindingsOn(webviewHelper);
    }
}
