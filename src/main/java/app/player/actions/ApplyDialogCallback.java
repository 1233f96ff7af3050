/*
 * Kotlin Function1 that carries an apply id, the player activity and a flag into the last alert of
 * the next-subject flow. With kind 0 it receives the PlayerDialog being built and adds its confirm
 * button. With any other kind it receives that button's DialogInterface.
 */
package app.player.actions;

import android.content.DialogInterface;


import kr.co.selrifen.ui.player.PlayerActivity;

public final class ApplyDialogCallback implements kotlin.jvm.functions.Function1 {
    // Selects which callback body runs in invoke.
    public final int kind;
    public final String applyId;
    public final PlayerActivity activity;
    public final boolean enabled;

    public ApplyDialogCallback(int i, String s, PlayerActivity playeractivity, boolean flag) {
        kind = i;
        applyId = s;
        activity = playeractivity;
        enabled = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        String s = applyId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PlayerActivity playeractivity = activity;
        boolean flag = enabled;
        switch (i) {
            case 0:
                PlayerDialog playerdialog = (PlayerDialog) obj;
                // Each check throws if its value is null, so a null apply id or activity fails
                // before the dialog is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "$applyId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerdialog, "$this$playerAlert");
                // The button handler is a new kind 1 instance with the same three captured values,
                // so applyId and flag reach playNextSubject unchanged.
                playerdialog.setNegativeButton("확인", new ApplyDialogCallback(1, s, playeractivity, flag));
                break;
            default:
                DialogInterface dialoginterface = (DialogInterface) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "$applyId");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialoginterface, "it");
                // The alert is dismissed before the next subject plays under applyId.
                dialoginterface.dismiss();
                playeractivity.playNextSubject(flag, s);
                break;
        }
        // Every kind other than 0 runs the dismiss-and-play body, and each path returns Unit.
        return unit;
    }
}
