package app.callback;

import android.app.Activity;

/**
 * What an end popup runs when it closes: the activity it belongs to and the end action (content)
 * that activity handles.
 */
public final class PopupTarget {
    public final Activity activity;
    public final Object content;

    public PopupTarget(Activity activity, Object content) {
        this.activity = activity;
        this.content = content;
    }
}
