/*
 * Bridges to platform calls: fetching an activity's back dispatcher, registering and removing back
 * callbacks at default priority, reading a typed Parcelable, and querying two
 * AccessibilityNodeInfo properties. The register and unregister methods take Object parameters and
 * cast them, so callers must pass an OnBackInvokedDispatcher and an OnBackInvokedCallback, or a
 * ClassCastException follows. Before the cast, both methods pass each argument and its name to
 * m_2.e.
 */
package app.android.compat;

import android.app.Activity;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import collections.m_2;

public abstract class BackDispatcherKt {

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {

        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        m_2.d(onBackInvokedDispatcher, "activity.getOnBackInvokedDispatcher()");

        return onBackInvokedDispatcher;
    }

    /**
     * The caller-supplied key selects the entry, and the value is read as h.a_2 through the
     * class-typed getParcelable overload.
     */
    public static Object getParcelableCompat(String key, Bundle bundle) {

        return bundle.getParcelable(key, h.a_2.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo nodeInfo) {

        return nodeInfo.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo nodeInfo) {

        return nodeInfo.isTextSelectable();
    }

    /**
     * Registers at PRIORITY_DEFAULT, below callbacks added at overlay priority such as the one in
     * BackDispatchHelper.
     */
    public static void registerBackCallback(Object onBackInvokedDispatcher, Object backCallback) {

        m_2.e(onBackInvokedDispatcher, "dispatcher");
        m_2.e(backCallback, "callback");
        ((OnBackInvokedDispatcher) onBackInvokedDispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                (OnBackInvokedCallback) backCallback);
    }

    /**
     * The callback must be the same object that registerBackCallback was given for the dispatcher
     * to remove it.
     */
    public static void unregisterBackCallback(Object onBackInvokedDispatcher, Object backCallback) {

        m_2.e(onBackInvokedDispatcher, "dispatcher");
        m_2.e(backCallback, "callback");
        ((OnBackInvokedDispatcher) onBackInvokedDispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) backCallback);
    }
}
