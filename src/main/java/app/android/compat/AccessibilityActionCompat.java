/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer id, an
 * optional x_2 callback and an optional argument class, and builds a set of shared instances when
 * the class is first loaded. The shorter constructors both delegate to the five-argument one. When
 * no action object is supplied, that constructor creates a platform action from the id and label,
 * so the wrapped object is never null afterwards. getId, toString, equals and hashCode all read
 * that wrapped object, and equality and hashing depend on it alone. The static initializer picks
 * the platform constant or null for each action by comparing against Build.VERSION.SDK_INT.
 */
package app.android.compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import app.android.compat.n_2;
import app.android.compat.q_2;
import app.android.compat.r_2;
import app.android.compat.s_2;
import app.android.compat.t_2;
import app.android.compat.u_2;
import app.android.compat.v_2;
import app.android.compat.w_2;
import app.android.compat.x_2;

public final class AccessibilityActionCompat {
    /**
     * Platform action this instance represents, set once in the five-argument constructor. getId
     * and toString cast it to AccessibilityNodeInfo.AccessibilityAction, so supplying any other
     * type through that constructor throws ClassCastException there.
     */
    public final Object actionObject;
    /**
     * Stored from the viewCommandBehaviorCallback argument; null for every instance built in the
     * static initializer and by the two shorter constructors.
     */
    public final x_2 actionFilter;
    /**
     * Kept apart from the wrapped action's own id; toString uses this field, while getId asks the
     * wrapped action.
     */
    public final int actionId;
    /**
     * Class recorded for the action's arguments, or null when none is given; for example ids 256
     * and 512 record q_2 and ACTION_SET_PROGRESS records u_2.
     */
    public final Class argumentType;

    public static final AccessibilityActionCompat ACTION_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLICK;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_EXPAND;
    public static final AccessibilityActionCompat ACTION_COLLAPSE;
    public static final AccessibilityActionCompat ACTION_DISMISS;
    public static final AccessibilityActionCompat ACTION_SCROLL_TO_POSITION;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SET_PROGRESS;
    public static final AccessibilityActionCompat ACTION_SCROLL_IN_DIRECTION;

    static {
        // This first group passes a null label, so each instance gets a freshly built platform
        // action for its id; the ids are successive powers of two from 1 up to 2097152.
        ACTION_FOCUS = new AccessibilityActionCompat(1, (String) null);
        ACTION_CLEAR_FOCUS = new AccessibilityActionCompat(2, (String) null);
        new AccessibilityActionCompat(4, (String) null);
        new AccessibilityActionCompat(8, (String) null);
        ACTION_CLICK = new AccessibilityActionCompat(16, (String) null);
        new AccessibilityActionCompat(32, (String) null);
        new AccessibilityActionCompat(64, (String) null);
        new AccessibilityActionCompat(128, (String) null);
        // Ids 256 to 2048, 131072 and 2097152 use the constructor that takes an argument class, so
        // they record an argument type while their label stays null.
        new AccessibilityActionCompat(256, q_2.class);
        new AccessibilityActionCompat(512, q_2.class);
        new AccessibilityActionCompat(1024, r_2.class);
        new AccessibilityActionCompat(2048, r_2.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(4096, (String) null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(8192, (String) null);
        new AccessibilityActionCompat(16384, (String) null);
        new AccessibilityActionCompat(32768, (String) null);
        new AccessibilityActionCompat(65536, (String) null);
        new AccessibilityActionCompat(131072, v_2.class);
        ACTION_EXPAND = new AccessibilityActionCompat(262144, (String) null);
        ACTION_COLLAPSE = new AccessibilityActionCompat(524288, (String) null);
        ACTION_DISMISS = new AccessibilityActionCompat(1048576, (String) null);
        new AccessibilityActionCompat(2097152, w_2.class);
        // Read once so every version check below compares against the same value.
        int sdkInt = Build.VERSION.SDK_INT;
        // From here on, the platform's AccessibilityAction constant becomes the wrapped object and
        // the android.R.id resource value becomes actionId, so the two come from separate sources.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, (String) null, (x_2) null, (Class) null);
        ACTION_SCROLL_TO_POSITION = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, (String) null, (x_2) null, t_2.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, (String) null, (x_2) null, (Class) null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, (String) null, (x_2) null, (Class) null);
        // Below SDK 29 this passes null, so the constructor falls back to new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null); on SDK 28, for
        // example, all four page actions are built from their resource ids. Every guarded line
        // below follows the same pattern with its own threshold (24, 26, 28, 30, 32, 33 or 34).
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, (String) null, (x_2) null, (Class) null);
        ACTION_SET_PROGRESS = new AccessibilityActionCompat(sdkInt >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, (String) null, (x_2) null, u_2.class);
        new AccessibilityActionCompat(sdkInt >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, (String) null, (x_2) null, s_2.class);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, (String) null, (x_2) null, (Class) null);
        new AccessibilityActionCompat(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, (String) null, (x_2) null, (Class) null);
        // The SDK 34 constant is reached through ViewCompatKt.getScrollInDirectionAction; below 34
        // the action is built from android.R.id.accessibilityActionScrollInDirection instead.
        ACTION_SCROLL_IN_DIRECTION = new AccessibilityActionCompat(sdkInt >= 34 ? ViewCompatKt.getScrollInDirectionAction() : null, android.R.id.accessibilityActionScrollInDirection, (String) null, (x_2) null, (Class) null);
    }

    /**
     * Passes actionObject as null, so a platform action carrying this id and label is always
     * created, with no callback or argument type.
     */
    public AccessibilityActionCompat(int actionId, String label) {
        this((Object) null, actionId, label, (x_2) null, (Class) null);
    }

    /**
     * When actionObject is null it builds a platform action from actionId and label, which is the
     * only case where label is used; a supplied actionObject is kept as is and label is ignored.
     */
    public AccessibilityActionCompat(Object actionObject, int actionId, String label, x_2 viewCommandBehaviorCallback, Class argumentType) {
        this.actionId = actionId;
        this.actionFilter = viewCommandBehaviorCallback;
        if (actionObject == null) {
            this.actionObject = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.actionObject = actionObject;
        }
        this.argumentType = argumentType;
    }

    /**
     * Same as the id-and-label constructor, but with no label and with an argument type recorded.
     */
    public AccessibilityActionCompat(int actionId, Class argumentType) {
        this((Object) null, actionId, (String) null, (x_2) null, argumentType);
    }

    /**
     * Reads the id from the wrapped platform action rather than the actionId field, so for
     * instances built from a platform constant the result comes from that constant.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.actionObject).getId();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object anotherActionObject = ((AccessibilityActionCompat) o).actionObject;
        Object obj = this.actionObject;
        if (obj == null) {
            if (anotherActionObject != null) {
                return false;
            }
        } else if (!obj.equals(anotherActionObject)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.actionObject;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append("AccessibilityActionCompat: ");
        String result = n_2.d(this.actionId);
        // If that string is "ACTION_UNKNOWN" and the wrapped action's label is "Foo", the result
        // is "AccessibilityActionCompat: Foo"; with no label it stays "AccessibilityActionCompat:
        // ACTION_UNKNOWN".
        if (result.equals("ACTION_UNKNOWN")) {
            // Unknown ids fall back to the action's label, if it has one
            CharSequence label = ((AccessibilityNodeInfo.AccessibilityAction) this.actionObject).getLabel();
            if (label != null) {
                result = label.toString();
            }
        }
        return append.append(result).toString();
    }
}
