/*
 * Forwards system UI visibility changes to the activity: each change posts a VisibilityTask with
 * the new flags to the activity's handler, to run one second later.
 */
package app.player.actions;

import android.os.Handler;
import android.view.View;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final PlayerActivity activity;

    public SystemUiListener(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        boolean z = PlayerActivity.isResumed;
        PlayerActivity activity = this.activity;
        // A null activity reference throws here, before any task is posted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ((Handler) activity.handler.getValue()).postDelayed(new VisibilityTask(activity, visibility), 1000);
    }
}
