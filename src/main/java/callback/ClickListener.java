package callback;

import android.view.View;

/**
 * Written by hand in the form the data binding compiler generates it (generated.callback
 * OnClickListener): a view click is handed on with the source id the binding gave.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId);
    }

    public interface Listener extends ClickCallback {
    }
}
