/*
 * Routes LiveData changes to callbacks, chosen by kind. Kinds 0, 1 and 2 expect a SessionViewModel
 * as target and pass the new Boolean to its onPlayStateChanged, onVolumeChanged or
 * onFullscreenChanged field, skipping a field that is null. In SessionViewModel they observe
 * loggedIn, foreground and the combined mediator, in that order. Any other kind expects a
 * MainActivity and shows a one-button alert with the emitted String, and does nothing on null.
 */
package app.jallarel.web;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.bridge2.ViewVisibilityUpdater;
import app.main.flow.ConfirmDialogClickListener;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.main.MainActivity;

import kotlin.text.StringsKt;

public final class SessionObserver implements Observer {
    public final int kind;
    public final LifecycleOwner target;

    /**
     * target must match kind: a SessionViewModel for 0 to 2 and a MainActivity otherwise, or the
     * casts in onChanged throw.
     */
    public SessionObserver(LifecycleOwner owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean value = (Boolean) obj;
                SessionViewModel sessionViewModel = (SessionViewModel) this.target;
                Intrinsics.checkNotNullParameter(sessionViewModel, "this$0");
                ViewVisibilityUpdater viewVisibilityUpdater = sessionViewModel.onPlayStateChanged;
                if (viewVisibilityUpdater != null) {
                    // Throws if null is delivered, before the callback runs.
                    Intrinsics.checkNotNull(value);
                    viewVisibilityUpdater.invoke(value);
                }
                return;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                SessionViewModel sessionViewModel = (SessionViewModel) this.target;
                Intrinsics.checkNotNullParameter(sessionViewModel, "this$0");
                WebViewVisibility dispatchLambda = sessionViewModel.onVolumeChanged;
                if (dispatchLambda != null) {
                    // Same null rule as kind 0; only the field that is called differs.
                    Intrinsics.checkNotNull(value);
                    dispatchLambda.invoke(value);
                }
                return;
            }
            case 2: {
                Boolean value = (Boolean) obj;
                SessionViewModel sessionViewModel = (SessionViewModel) this.target;
                Intrinsics.checkNotNullParameter(sessionViewModel, "this$0");
                ViewVisibilityUpdater viewVisibilityUpdater = sessionViewModel.onFullscreenChanged;
                if (viewVisibilityUpdater == null) return;
                Intrinsics.checkNotNull(value);
                viewVisibilityUpdater.invoke(value);
                return;
            }
        }
        String message = (String) obj;
        int noFlags = MainActivity.NO_FLAGS;
        MainActivity mainActivity = (MainActivity) this.target;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (message == null) return;
        // a blank message falls back to the default session-expired text
        String text = StringsKt.isBlank(message) ? "\uc138\uc158\uc774 \ub9cc\ub8cc\ub418\uc5b4 \ub85c\uadf8\uc778 \ud654\uba74\uc73c\ub85c \uc774\ub3d9\ud569\ub2c8\ub2e4." : message;
        // The title and button label are fixed; only the message body varies.
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity).setTitle("\uc54c\ub9bc").setMessage(text);
        // Runs with the activity when the positive button is tapped.
        ConfirmDialogClickListener listener = new ConfirmDialogClickListener(mainActivity, 1);
        builder.setPositiveButton("\ud655\uc778", listener).show();
    }
}
