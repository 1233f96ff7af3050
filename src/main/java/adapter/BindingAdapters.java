package adapter;

import android.view.View;

/**
 * The app's visibility binding adapters, called from the hand-written bindings: visibleIf shows a
 * view only while the value is true, goneIf hides it (GONE) while the value is true.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void visibleIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void goneIf(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
