package app.bridge2;

import java.util.concurrent.CopyOnWriteArrayList;

import androidx.activity.OnBackPressedCallback;

import callbacks.CallbackRegistry;
import kr.co.selrifen.BaseActivity;

public final class BackCallback extends OnBackPressedCallback {
    public final CopyOnWriteArrayList callbacks;
    public int kind;
    public Object target;
    public boolean enabled;

    /**
     * Activity-bound callback. It starts enabled.
     */
    public BackCallback(BaseActivity baseActivity) {
        this(true);
        this.kind = 0;
        this.target = baseActivity;
    }

    public BackCallback(boolean enabled) {
        super(enabled);
        this.enabled = enabled;
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * The activity's back key: its CallbackRegistry handlers are asked from the last added; when none
     * consumes the press, the activity saves what it holds and finishes.
     */
    @Override
    public void handleOnBackPressed() {
        BaseActivity activity = (BaseActivity) this.target;
        CallbackRegistry registry = activity.callbackRegistry;
        if (registry == null || !registry.handleBack()) {
            activity.saveSettings();
        }
    }

    /**
     * Takes the callback off the activity's OnBackPressedDispatcher.
     */
    public final void cancelAll() {
        remove();
    }
}
