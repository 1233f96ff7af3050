/*
 * Click handlers for the two buttons of an EndOfEventPopup. Both close the popup. When its
 * PopupTarget callback is set, each passes an end action and the target's activity to
 * PlayerActivity.handleEndAction: variant 0 passes the stored action unchanged, and any other
 * variant goes by the rule noted in its branch. The target's activity and content are cast, so
 * they must hold a PlayerActivity and a LessonEndAction.
 */
package app.player.popup;

import android.view.View;

import app.callback.PopupTarget;
import app.player.actions.MarkerHolder;

import app.player.actions.LessonEndAction;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class PopupButtonClick implements View.OnClickListener {
    public final int variant;
    public final EndOfEventPopup popup;

    public PopupButtonClick(EndOfEventPopup endOfEventPopup, int i) {
        this.variant = i;
        this.popup = endOfEventPopup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        EndOfEventPopup endOfEventPopup = this.popup;
        switch (i) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endOfEventPopup, "this$0");
                endOfEventPopup.dismiss();
                PopupTarget target = endOfEventPopup.callback;
                if (target != null) {
                    // This is the same call NextPlayCountdown makes when its 3-second timer
                    // finishes, so the button runs the stored action without waiting.
                    PlayerActivity.handleEndAction((PlayerActivity) target.activity, (LessonEndAction) target.content);
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endOfEventPopup, "this$0");
                endOfEventPopup.dismiss();
                PopupTarget target = endOfEventPopup.callback;
                if (target != null) {
                    // Here the stored action runs only if it is the default MarkerHolder. Any other
                    // stored action is replaced by a new MarkerHolder.
                    LessonEndAction content = (LessonEndAction) target.content;
                    boolean isDefault = content instanceof MarkerHolder;
                    PlayerActivity activity = (PlayerActivity) target.activity;
                    if (isDefault) {
                        PlayerActivity.handleEndAction(activity, content);
                    } else {
                        PlayerActivity.handleEndAction(activity, new MarkerHolder());
                    }
                }
                return;
            }
        }
    }
}
