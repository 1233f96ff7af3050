/*
 * Builds and handles a two-button player dialog, with kind choosing the role. Kind 0 sets up the
 * dialog: its negative button gets a kind 1 instance, its positive button gets a kind 2 instance,
 * and the dialog is made cancelable. Kinds 1 and 2 each call exitPlayer$default with a kind 0
 * PlayerFinishAction. The two differ only in the retry flag they pass, true for the negative
 * button and false for the positive one.
 */
package app.player.actions;

import android.content.DialogInterface;

import media.MediaInfo;
import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlayerMenuAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final PlayerActivity activity;
    public final media.MediaInfo mediaInfo;
    /**
     * Never read directly here; it is copied into the child actions and, from there, into
     * PlayerFinishAction's finishOnExit.
     */
    public final boolean fromStart;

    /**
     * Any kind other than 0 or 1 runs the default branch, which is how the value 2 used below is
     * handled.
     */
    public PlayerMenuAction(PlayerActivity activity, media.MediaInfo playMediaInfo, boolean fromStart, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.mediaInfo = playMediaInfo;
        this.fromStart = fromStart;
    }

    @Override
    public final Object invoke(Object obj) {
        vc.s_2 unit = vc.s_2.a;
        boolean z = this.fromStart;
        MediaInfo playerMediaInfo = this.mediaInfo;
        PlayerActivity playerActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // Kind 0 expects the dialog itself as its argument; the casts in the other
                // branches expect a DialogInterface.
                PlayerDialog playerDialog = (PlayerDialog) obj;
                boolean resumed = PlayerActivity.isResumed;
                kd.m_2.e(playerActivity, "this$0");
                kd.m_2.e(playerMediaInfo, "$mediaInfo");
                kd.m_2.e(playerDialog, "$this$playerAlert");
                // Both buttons get new instances that share this activity, media and fromStart, so
                // a button acts on the same item this dialog was built for.
                playerDialog.setNegativeButton("이어보기", new PlayerMenuAction(playerActivity, playerMediaInfo, z, 1));
                playerDialog.setPositiveButton("처음부터", new PlayerMenuAction(playerActivity, playerMediaInfo, z, 2));
                playerDialog.setCanceledOnTouchOutside(true);
                playerDialog.setCancelable(true);
                return unit;
            }
            case 1: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                boolean resumed = PlayerActivity.isResumed;
                kd.m_2.e(playerActivity, "this$0");
                kd.m_2.e(playerMediaInfo, "$mediaInfo");
                kd.m_2.e(dialogInterface, "it");
                // retry true: PlayerFinishAction forwards it to playItem once the player exits.
                PlayerActivity.exitPlayer$default(playerActivity, false, new PlayerFinishAction(playerActivity, playerMediaInfo, true, z), 3);
                return unit;
            }
            default: {
                DialogInterface dialogInterface = (DialogInterface) obj;
                boolean resumed = PlayerActivity.isResumed;
                kd.m_2.e(playerActivity, "this$0");
                kd.m_2.e(playerMediaInfo, "$mediaInfo");
                kd.m_2.e(dialogInterface, "it");
                // Identical to kind 1 except for retry false.
                PlayerActivity.exitPlayer$default(playerActivity, false, new PlayerFinishAction(playerActivity, playerMediaInfo, false, z), 3);
                return unit;
            }
        }
    }
}
