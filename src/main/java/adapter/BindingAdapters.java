package adapter;

import android.view.View;

/**
 * The app's visibility binding adapters, called from the hand-written bindings: visibleIf shows a
 * view only while the value is true, goneIf hides it (GONE) while the value is true. A null value
 * (no view model bound) counts as false.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void visibleIf(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    public static void goneIf(View view, Boolean gone) {
        view.setVisibility(Boolean.TRUE.equals(gone) ? View.GONE : View.VISIBLE);
    }
}
