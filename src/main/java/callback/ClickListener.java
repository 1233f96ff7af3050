package callback;

import android.view.View;

/**
 * Written by hand in the form the data binding compiler generates its click callback: a view's
 * OnClickListener that hands the source id it was made for to the binding (the Listener).
 */
public final class ClickListener implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }

    public interface Listener {
        void onClick(int sourceId);
    }
}
