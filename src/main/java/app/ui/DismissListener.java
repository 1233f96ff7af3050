/*
 * Runs on PopupWindow dismissal, with index choosing what to do. Indexes 0 and 1 pass the popup
 * and an activity to i5_2.e and then hand the popup to the close listener; 0 checks all three
 * captured values for null, 1 checks only the PlayerActivity. Any other index belongs to a
 * MainTopBar popup: it dismisses the popup and detaches the NewAlarmBadgeObserver from the top bar
 * view model's appState.
 */
package app.ui;

import android.app.Activity;

import android.widget.PopupWindow;

import androidx.lifecycle.MutableLiveData;

import app.ui.topbar.MainTopBar;

import app.ui.topbar.NewAlarmBadgeObserver;

import app.ui.topbar.TopBarViewModel;

import com.google.android.gms.internal.measurement.i5_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.player.PlayerActivity;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int index;
    public final PopupWindow popupWindow;
    public final Object owner;
    public final Object listener;

    public DismissListener(PopupWindow popupWindow, Object obj, Object obj2, int i) {
        this.index = i;
        this.popupWindow = popupWindow;
        this.owner = obj;
        this.listener = obj2;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.index) {
            case 0:
                PopupWindow this_showAtBottom = this.popupWindow;
                // Each check throws, naming the captured variable, if that value is null.
                Intrinsics.checkNotNullParameter(this_showAtBottom, "$this_showAtBottom");
                Activity activity = (Activity) this.owner;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Function1 closeListener = (Function1) this.listener;
                Intrinsics.checkNotNullParameter(closeListener, "$closeListener");
                i5_2.e(this_showAtBottom, activity);
                closeListener.invoke(this_showAtBottom);
                return;
            case 1:
                PopupWindow this_showAtBottom2 = this.popupWindow;
                PlayerActivity activity2 = (PlayerActivity) this.owner;
                Intrinsics.checkNotNullParameter(activity2, "$activity");
                Function1 closeListener2 = (Function1) this.listener;
                i5_2.e(this_showAtBottom2, activity2);
                closeListener2.invoke(this_showAtBottom2);
                return;
            default:
                PopupWindow this_popupWindow = this.popupWindow;
                MainTopBar topBar = (MainTopBar) this.owner;
                Intrinsics.checkNotNullParameter(topBar, "this$0");
                NewAlarmBadgeObserver alarmBadgeObserver = (NewAlarmBadgeObserver) this.listener;
                this_popupWindow.dismiss();
                TopBarViewModel viewModel = (TopBarViewModel) topBar.viewModel;
                // A top bar without a view model, or a view model whose appState is null, skips
                // the detach without error.
                if (viewModel != null) {
                    MutableLiveData appState = viewModel.appState;
                    if (appState != null) {
                        // Detaching stops the badge observer from getting appState updates after
                        // the popup closes; LiveData ignores removal of an observer that is not
                        // registered.
                        appState.removeObserver(alarmBadgeObserver);
                    }
                }
                return;
        }
    }
}
