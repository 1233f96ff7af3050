package adapter;

import android.view.View;

/**
 * The app's binding adapters for view visibility, called from the binding classes.
 */
public final class BindingAdapters {

    /** Shows the view when visible is true, otherwise removes it from the layout (null too). */
    public static void visibleOrGone(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** Removes the view from the layout when gone is true, otherwise shows it (null too). */
    public static void goneIf(View view, Boolean gone) {
        view.setVisibility(Boolean.TRUE.equals(gone) ? View.GONE : View.VISIBLE);
    }
}
