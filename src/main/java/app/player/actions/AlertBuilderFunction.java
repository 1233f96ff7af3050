/*
 * Configures a PlayerDialog handed in by the caller. The negative button gets a fixed label and a
 * PlayerFinishAction built from the retry flag, media and finish-on-exit flag. The positive button
 * gets the supplied text and a PlayerDialogClickHandler built from the activity, offline flag,
 * callback and navigator. All inputs are fixed at construction, so each invoke applies the same
 * setup.
 */
package app.player.actions;

import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;

public final class AlertBuilderFunction implements kotlin.jvm.functions.Function1 {
    public final String positiveText;
    public final boolean retry;
    public final PlayerActivity activity;
    public final MediaInfo mediaInfo;
    public final boolean finishOnExit;
    public final boolean canPlayOffline;
    public final jd.a_2 callback;
    public final PlayerNavigator navigator;

    public AlertBuilderFunction(
            String positiveText,
            boolean retry,
            PlayerActivity activity,
            MediaInfo mediaInfo,
            boolean finishOnExit,
            boolean canPlayOffline,
            jd.a_2 callback,
            PlayerNavigator navigator) {
        this.positiveText = positiveText;
        this.retry = retry;
        this.activity = activity;
        this.mediaInfo = mediaInfo;
        this.finishOnExit = finishOnExit;
        this.canPlayOffline = canPlayOffline;
        this.callback = callback;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerDialog alert = (PlayerDialog) obj;
        String str = this.positiveText;

        PlayerActivity activity = this.activity;
        jd.a_2 function0 = this.callback;
        PlayerNavigator navigator = this.navigator;
        kd.m_2.e(navigator, "this$1");
        kd.m_2.e(alert, "$this$playerAlert");
        alert.setNegativeButton(
                "문제풀기",
                new PlayerFinishAction(
                        this.retry, activity, this.mediaInfo, this.finishOnExit));

        alert.setPositiveButton(
                str,
                new PlayerDialogClickHandler(
                        activity, this.canPlayOffline, function0, this.finishOnExit, navigator));

        // With cancel turned off, back presses and outside taps do not dismiss the dialog, so the
        // two buttons are how the user leaves it.
        alert.setCancelable(false);
        return vc.s_2.a;
    }
}
