/*
 * Listens for window inset changes on a view. Each change posts a PlayerTaskRunnable to the
 * activity's handler with a one-second delay, passing whether the system bars are visible; reading
 * that through WindowInsets.Type needs API level 30 or higher. The insets are returned as
 * received.
 */
package app.player.actions;

import android.os.Handler;
import android.view.View;
import android.view.WindowInsets;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final PlayerActivity activity;

    public InsetsListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        boolean z = PlayerActivity.isResumed;
        PlayerActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        // All three references are checked before anything is posted, so a null one throws without
        // scheduling a task.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(windowInsets, "insets");
        ((Handler) activity.handler.getValue()).postDelayed(new PlayerTaskRunnable(activity, windowInsets.isVisible(WindowInsets.Type.systemBars()), 0), 1000);
        return windowInsets;
    }
}
