package app.player.actions;

import android.content.DialogInterface;

import androidx.appcompat.widget.j3;

import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * Two-step callback for the apply-complete alert. Kind 0 adds the confirm button, and kind 1 is
 * that button's action. Both carry the same applyId, activity and flag.
 */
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
        vc.s_2 unit = vc.s_2.a;
        PlayerActivity playeractivity = activity;
        boolean flag = enabled;
        switch (i) {
            case 0:
                PlayerDialog playerdialog = (PlayerDialog) obj;
                kd.m_2.e(s, "$applyId");
                kd.m_2.e(playeractivity, "this$0");
                kd.m_2.e(playerdialog, "$this$playerAlert");
                playerdialog.setNegativeButton("확인", new ApplyDialogCallback(1, s, playeractivity, flag));
                break;
            default:
                DialogInterface dialoginterface = (DialogInterface) obj;
                kd.m_2.e(s, "$applyId");
                kd.m_2.e(playeractivity, "this$0");
                kd.m_2.e(dialoginterface, "it");
                // The alert is dismissed before j3.D receives the flag and applyId.
                dialoginterface.dismiss();
                j3.D(playeractivity, flag, s);
                break;
        }
        return unit;
    }
}
