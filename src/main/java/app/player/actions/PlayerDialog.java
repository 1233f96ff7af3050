/*
 * AlertDialog for the player. It resets the context's font scale before the dialog is built, and
 * before its content is installed it sets the window to show no title and applies system UI
 * visibility flags. It pauses playback each time it is shown. Button and cancel handlers are
 * Kotlin functions, wrapped in DialogClickListener and DialogCancelListener.
 */
package app.player.actions;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import appui.UiUtilsKt;
import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlayerDialog extends androidx.appcompat.app.AlertDialog {
    public final PlayerActivity activity;

    public PlayerDialog(PlayerActivity playerActivity, PlayerActivity context) {
        // The helper runs inside the super call, the only way to change the context before the
        // AlertDialog constructor uses it.
        super(withResetFontScale(context), 0);
        this.activity = playerActivity;
    }

    // applied to the context before the dialog is built on it
    private static PlayerActivity withResetFontScale(PlayerActivity context) {
        // Alters the passed context and returns the same instance.
        UiUtilsKt.resetFontScale(context);
        return context;
    }

    public final void setCancelCallback(kotlin.jvm.functions.Function1 callback) {
        setOnCancelListener(new DialogCancelListener(callback));
    }

    public final void setPositiveButton(String str, kotlin.jvm.functions.Function1 callback) {
        DialogClickListener dialogClickListener = new DialogClickListener(callback,1);
        // -1 is Android's positive button slot; this listener is built with which set to 1.
        setButton(-1, str, dialogClickListener);
    }

    public final void setNegativeButton(String str, kotlin.jvm.functions.Function1 callback) {
        DialogClickListener dialogClickListener = new DialogClickListener(callback,0);
        // -2 is Android's negative button slot; this listener is built with which set to 0.
        setButton(-2, str, dialogClickListener);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come before super.onCreate installs the dialog's content, because Android throws on
        // a feature requested after that.
        requestWindowFeature(1); // FEATURE_NO_TITLE
        // The flag value depends on whether the SDK level is at least 27.
        int flags = Build.VERSION.SDK_INT >= 27 ? -2147482620 : 1028;
        Window window = getWindow();
        // A null window or decor view skips the flags without error.
        if (window != null) {
            View decor = window.getDecorView();
            if (decor != null)
                decor.setSystemUiVisibility(flags);
        }
        super.onCreate(bundle);
    }

    @Override
    public final void show() {
        PlayerController con = this.activity.playerController;
        // Playback is paused before the dialog appears; nothing in this class resumes it on
        // dismiss.
        if (con != null)
            con.pausePlayback();
        super.show();
    }
}
