/*
 * Kotlin Function1 whose kind selects one step of moving on to the next subject, using the one
 * PlayerActivity and flag it holds. Kind 1 receives an apply id. It either plays the next subject
 * or, when the id is null or blank, shows a prompt whose buttons kind 2 attaches. Confirming runs
 * kind 3, which dismisses the prompt and asks the activity to check subject access, passing a kind
 * 0 instance as the callback. Kind 0 receives an apply id and shows an alert built by
 * ApplyDialogCallback, whose button finally calls playNextSubject.
 */
package app.player.actions;

import android.content.DialogInterface;


import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlayerDialogCallback implements kotlin.jvm.functions.Function1 {
    // Selects which callback body runs in invoke.
    public final int kind;
    public final PlayerActivity activity;
    public final boolean enabled;

    public PlayerDialogCallback(PlayerActivity playeractivity, boolean flag, int i) {
        kind = i;
        activity = playeractivity;
        enabled = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        boolean flag = enabled;
        PlayerActivity playeractivity = activity;
        switch (i) {
            case 0:
                String s = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "applyId");
                // The flag goes to ApplyDialogCallback unchanged, so the value given to this
                // instance is the one playNextSubject finally receives.
                PlayerDialog playerdialog = PlayerActivity.playerAlert$default(
                        playeractivity,
                        "수강신청이 완료되었습니다.\n다음 강좌 재생이 시작됩니다.",
                        new ApplyDialogCallback(0, s, playeractivity, flag),
                        2
                );
                // A null dialog is skipped, so the flow stops here without an alert.
                if (playerdialog != null) {
                    playerdialog.show();
                }
                return unit;
            case 1:
                String s1 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                // A null or blank apply id means the subject has not been applied for, so the user
                // is asked first. Otherwise the next subject plays straight away.
                if (s1 == null || kotlin.text.StringsKt.isBlank(s1)) {
                    PlayerDialog playerdialog1 = PlayerActivity.playerAlert$default(
                            playeractivity,
                            "수강신청 하지 않은 강좌입니다.\n수강신청을 먼저 하시겠습니까?",
                            new PlayerDialogCallback(playeractivity, flag, 2),
                            2
                    );
                    if (playerdialog1 != null) {
                        playerdialog1.show();
                    }
                } else {
                    playeractivity.playNextSubject(flag, s1);
                }
                return unit;
            case 2:
                PlayerDialog playerdialog2 = (PlayerDialog) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerdialog2, "$this$playerAlert");
                // The confirm label sits on the negative button, which continues with kind 3. The
                // other button only dismisses the prompt.
                playerdialog2.setNegativeButton("확인", new PlayerDialogCallback(playeractivity, flag, 3));
                playerdialog2.setPositiveButton("취소", it -> { ((DialogInterface) it).dismiss(); return kotlin.Unit.INSTANCE; });
                return unit;
            default:
                DialogInterface dialogInterface = (DialogInterface) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playeractivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                // The prompt is closed before the access check starts, whatever the check later
                // reports.
                dialogInterface.dismiss();
                PlayerDialogCallback playerDialogCallback = new PlayerDialogCallback(playeractivity, flag, 0);
                boolean z = PlayerActivity.isResumed;
                // Only checkSubjectAccess can lead on to kind 0 from here; this step itself
                // neither shows an alert nor starts playback.
                playeractivity.checkSubjectAccess(playerDialogCallback);
                return unit;
        }
    }
}
