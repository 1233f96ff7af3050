/*
 * Handles a dialog click in the player. It first shows a toast saying that unit and final quizzes
 * can also be taken from the lecture list, then either runs the supplied action or, when there is
 * none, tells the user there is no next or previous item.
 */
package app.player.actions;

import android.content.DialogInterface;

import appui.ToastHelper;
import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.ui.player.PlayerActivity;

public final class PlayerDialogClickHandler implements kotlin.jvm.functions.Function1 {
    public final PlayerActivity activity;
    public final boolean hasAction;
    public final kotlin.jvm.functions.Function0 onAction;
    public final boolean isNext;
    public final PlayerNavigator navigator;

    public PlayerDialogClickHandler(PlayerActivity activity, boolean hasAction, kotlin.jvm.functions.Function0 onAction, boolean isNext, PlayerNavigator navigator) {
        this.activity = activity;
        this.hasAction = hasAction;
        this.onAction = onAction;
        this.isNext = isNext;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogInterface it = (DialogInterface) obj;
        BaseActivity baseActivity = this.activity;
        kotlin.jvm.functions.Function0 onAction = this.onAction;
        PlayerNavigator navigator = this.navigator;
        // A null navigator throws here, before the toast is shown.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "this$1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        boolean resumed = PlayerActivity.isResumed;
        ToastHelper.show(this.activity.messageHost, "강의 학습 내 단원/최종문제풀기는 강의 목록에서도 풀어볼 수 있습니다.", 4);
        // hasAction takes priority over isNext; isNext only picks which of the two missing-item
        // messages is shown when no action exists.
        if (this.hasAction) {
            onAction.invoke();
        } else if (this.isNext) {
            navigator.showNoNextMessage();
        } else {
            navigator.showNoPreviousMessage();
        }
        return kotlin.Unit.INSTANCE;
    }
}
