package app.player.actions;

import android.content.DialogInterface;

import appui.ToastPresenter;
import collections.NullChecks;
import common.VoidResult;
import functions.ConnectionFunction;
import functions.Resource;
import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * Click handler for the player dialog. It always shows a toast, then either runs onAction or
 * reports that there is no next or previous item.
 */
public final class PlayerDialogClickHandler implements ConnectionFunction {
    public final PlayerActivity activity;
    public final boolean hasAction;
    public final Resource onAction;
    public final boolean isNext;
    public final PlayerNavigator navigator;

    public PlayerDialogClickHandler(PlayerActivity activity, boolean hasAction, Resource onAction, boolean isNext, PlayerNavigator navigator) {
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
        Resource onAction = this.onAction;
        PlayerNavigator navigator = this.navigator;
        // navigator is checked even when hasAction is set and navigator is not used.
        NullChecks.checkNotNull(navigator, "this$1");
        NullChecks.checkNotNull(it, "it");
        boolean resumed = PlayerActivity.isResumed;
        ToastPresenter.show(baseActivity.toastHost, "강의 학습 내 단원/최종문제풀기는 강의 목록에서도 풀어볼 수 있습니다.", 4);
        // hasAction takes precedence over isNext. isNext only chooses which message is shown.
        if (this.hasAction) {
            onAction.invoke();
        } else if (this.isNext) {
            navigator.showNoNextMessage();
        } else {
            navigator.showNoPreviousMessage();
        }
        return VoidResult.INSTANCE;
    }
}
