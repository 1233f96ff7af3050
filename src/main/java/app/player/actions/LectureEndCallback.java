/*
 * A one-argument callback that takes the dialog, casts it to PlayerDialog and wires its positive
 * button. The button's handler dismisses the dialog, then invokes onDone and returns whatever
 * onDone returns. Passing anything other than a PlayerDialog throws ClassCastException.
 */
package app.player.actions;

import android.content.DialogInterface;

import kr.co.selrifen.ui.player.PlayerActivity;
import media.MediaInfo;

/**
 * Sets up the lecture-end dialog: its one button carries the label chosen by the navigator and,
 * once the dialog is dismissed, goes on with onDone.
 */
public final class LectureEndCallback implements kotlin.jvm.functions.Function1 {
    public final String buttonText;
    public final boolean isFinal;
    public final PlayerActivity activity;
    public final MediaInfo mediaInfo;
    public final boolean autoNext;
    public final boolean isLast;
    public final kotlin.jvm.functions.Function0 onDone;
    public final PlayerNavigator navigator;

    /**
     * All eight values are stored as given, with no null checks.
     */
    public LectureEndCallback(String buttonText, boolean isFinal, PlayerActivity activity, MediaInfo mediaInfo,
            boolean autoNext, boolean isLast, kotlin.jvm.functions.Function0 onDone, PlayerNavigator navigator) {
        this.buttonText = buttonText;
        this.isFinal = isFinal;
        this.activity = activity;
        this.mediaInfo = mediaInfo;
        this.autoNext = autoNext;
        this.isLast = isLast;
        this.onDone = onDone;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerDialog dialog = (PlayerDialog) obj;
        dialog.setPositiveButton(buttonText, it -> {
            ((DialogInterface) it).dismiss();
            return onDone.invoke();
        });
        // Setting up the button only returns Unit; onDone's result comes later, from the click
        // handler.
        return kotlin.Unit.INSTANCE;
    }
}
