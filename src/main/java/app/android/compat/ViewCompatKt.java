/*
 * Wraps newer View, VelocityTracker, ViewConfiguration, TextView, AccessibilityNodeInfo and
 * BackEvent APIs. AccessibilityActionCompat calls getScrollInDirectionAction only when SDK_INT is
 * at least 34. Each of the four BackEvent getters passes the event and its name to m_2.e before
 * reading the value.
 */
package app.android.compat;

import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import android.window.BackEvent;

import collections.m_2;

public abstract class ViewCompatKt {

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {

        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {

        // The result is meaningful only after the tracker has computed velocity from the movements
        // added to it.
        return velocityTracker.getAxisVelocity(axis);
    }

    public static void getBoundsInWindowInto(AccessibilityNodeInfo nodeInfo, Rect outBounds) {

        // Fills outBounds in place with the node's bounds in window coordinates; nothing is
        // returned.
        nodeInfo.getBoundsInWindow(outBounds);
    }

    public static CharSequence getNodeContainerTitle(AccessibilityNodeInfo nodeInfo) {

        return nodeInfo.getContainerTitle();
    }

    public static int getMaxFlingVelocity(ViewConfiguration viewConfiguration, int deviceId, int axis, int source) {

        // Fling thresholds depend on the input device, axis and source, so a touchscreen and a
        // rotary encoder can get different limits; getMinFlingVelocity gives the matching lower
        // bound.
        return viewConfiguration.getScaledMaximumFlingVelocity(deviceId, axis, source);
    }

    public static int getMinFlingVelocity(ViewConfiguration viewConfiguration, int deviceId, int axis, int source) {

        return viewConfiguration.getScaledMinimumFlingVelocity(deviceId, axis, source);
    }

    public static boolean isNodeDataSensitive(AccessibilityNodeInfo nodeInfo) {

        return nodeInfo.isAccessibilityDataSensitive();
    }

    /**
     * Progress of the back gesture, from 0 at its start to 1 when fully completed.
     */
    public static float getBackEventProgress(BackEvent backEvent) {

        m_2.e(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public static void setTextLineHeight(TextView textView, int unit, float lineHeight) {

        // unit is a TypedValue complex unit such as TypedValue.COMPLEX_UNIT_SP, so lineHeight is
        // read in that unit before it is applied.
        textView.setLineHeight(unit, lineHeight);
    }

    public static int getBackEventSwipeEdge(BackEvent backEvent) {

        m_2.e(backEvent, "backEvent");
        // Returns the edge the swipe began from, as one of BackEvent's EDGE constants.
        return backEvent.getSwipeEdge();
    }

    public static float getBackEventTouchX(BackEvent backEvent) {

        m_2.e(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public static float getBackEventTouchY(BackEvent backEvent) {

        m_2.e(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
