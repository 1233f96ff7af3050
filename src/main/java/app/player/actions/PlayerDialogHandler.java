/*
 * Drives the player's Q&A entry flow as a chain of callbacks, where each step builds a new handler
 * with the same activity, clsname and two numbers but the next mode. Mode 0 takes the result of an
 * enrollment lookup, modes 1 and 4 fill in dialog buttons, mode 2 asks the activity to check
 * subject access, mode 3 confirms enrollment, and the last step opens the Q&A page. The only
 * shared state written is activity.subjectApplyId, which is set before the Q&A page opens.
 */
package app.player.actions;

import android.content.DialogInterface;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlayerDialogHandler implements kotlin.jvm.functions.Function1 {
    /**
     * 0 is the entry point; within this class, modes 1 to 5 are created only as the next step of
     * the mode before them, and any value above 4 ends the chain by opening the Q&A page.
     */
    public final int mode;
    public final PlayerActivity activity;
    public final String clsname;
    public final int firstValue;
    public final int secondValue;

    public PlayerDialogHandler(PlayerActivity activity, String clsname, int firstValue, int secondValue, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.clsname = clsname;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                String command = (String) obj;
                boolean resumed = PlayerActivity.isResumed;
                PlayerActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String clsname = this.clsname;
                int first = this.firstValue;
                int second = this.secondValue;
                // A null or blank id leads to a dialog saying Q&A posting needs course enrollment,
                // built with a mode 1 handler. If createDefaultDialog returns null, nothing is
                // shown and the flow stops here.
                if (command == null || kotlin.text.StringsKt.isBlank(command)) {
                    PlayerDialog createDefaultDialog = PlayerActivity.createDefaultDialog(activity, "해당 강좌 수강 신청 후 Q&A 등록이 가능합니다.", new PlayerDialogHandler(activity, clsname, first, second, 1), 2);
                    if (createDefaultDialog != null) {
                        createDefaultDialog.show();
                    }
                } else {
                    // With a non-blank id the enrollment dialogs are skipped and the page opens at
                    // once, after the id is stored on the activity.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(activity.subjectApplyId, command)) {
                        activity.subjectApplyId = command;
                    }
                    PlayerActivity.openQnaPage(activity, clsname, first, second);
                }
                return result;
            }
            case 1: {
                PlayerDialog playerAlert = (PlayerDialog) obj;
                boolean resumed = PlayerActivity.isResumed;
                PlayerActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String clsname = this.clsname;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerAlert, "$this$playerAlert");
                // Confirming moves on to mode 2; cancelling only dismisses the dialog, ending the
                // flow without an access check.
                playerAlert.setPositiveButton("확인", new PlayerDialogHandler(activity, clsname, this.firstValue, this.secondValue, 2));
                playerAlert.setNegativeButton("취소", it -> { ((DialogInterface) it).dismiss(); return kotlin.Unit.INSTANCE; });
                return result;
            }
            case 2: {
                DialogInterface it = (DialogInterface) obj;
                boolean resumed = PlayerActivity.isResumed;
                PlayerActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String clsname = this.clsname;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "dialog");
                // Dismisses the confirmation dialog, then hands checkSubjectAccess a mode 3
                // handler that receives the resulting id as a String.
                it.dismiss();
                activity.checkSubjectAccess(new PlayerDialogHandler(activity, clsname, this.firstValue, this.secondValue, 3));
                return result;
            }
            case 3: {
                String it = (String) obj;
                boolean resumed = PlayerActivity.isResumed;
                PlayerActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String clsname = this.clsname;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Stores the id returned by the access check, then shows the enrollment-complete
                // dialog whose button leads to the final step.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(activity.subjectApplyId, it)) {
                    activity.subjectApplyId = it;
                }
                PlayerDialog createDefaultDialog = PlayerActivity.createDefaultDialog(activity, "수강 신청이 완료 되었습니다.", new PlayerDialogHandler(activity, clsname, this.firstValue, this.secondValue, 4), 2);
                if (createDefaultDialog != null) {
                    createDefaultDialog.show();
                }
                return result;
            }
            case 4: {
                PlayerDialog playerAlert = (PlayerDialog) obj;
                boolean resumed = PlayerActivity.isResumed;
                PlayerActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String clsname = this.clsname;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerAlert, "$this$playerAlert");
                // This dialog gets only a confirm button; pressing it runs the default branch.
                playerAlert.setPositiveButton("확인", new PlayerDialogHandler(activity, clsname, this.firstValue, this.secondValue, 5));
                return result;
            }
            default: {
                DialogInterface it = (DialogInterface) obj;
                boolean resumed = PlayerActivity.isResumed;
                PlayerActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                String clsname = this.clsname;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // Final step: dismisses the dialog and opens the Q&A page with the same clsname
                // and two values passed in at mode 0.
                it.dismiss();
                PlayerActivity.openQnaPage(activity, clsname, this.firstValue, this.secondValue);
                return result;
            }
        }
    }
}
