/*
 * Shows a player dialog from a Runnable that can be posted to the UI thread. run asks the activity
 * to build the dialog from the title and message, with a PlayerTaskLambda in mode 0 that carries
 * both button texts and the callback, and then shows it.
 */
package app.player.actions;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class AlertDialogRunnable implements Runnable {
    public final PlayerActivity activity;
    public final String title;
    public final String message;
    public final String primaryText;
    public final String secondaryText;
    public final jd.a_2 callback;

    public AlertDialogRunnable(
            PlayerActivity activity,
            String title,
            String message,
            String primaryText,
            String secondaryText,
            jd.a_2 callback) {
        this.activity=activity;
        this.title = title;
        this.message = message;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.callback = callback;
    }


    @Override
    public final void run() {
        boolean isResumed = PlayerActivity.isResumed;
        kd.m_2.e(activity, "this$0");
        PlayerDialog dialog = activity.createDialog(title, message, new PlayerTaskLambda(primaryText, secondaryText, callback, activity, 0));
        // createDialog may return null, and in that case nothing is shown.
        if (dialog != null) {
            dialog.show();
        }
    }
}
