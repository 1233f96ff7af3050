package app.ui;

import android.app.Activity;

import android.widget.PopupWindow;

import androidx.lifecycle.b0_2;

import app.ui.topbar.MainTopBar;

import app.ui.topbar.NewAlarmBadgeObserver;

import app.ui.topbar.TopBarViewModel;

import com.google.android.gms.internal.measurement.i5_2;

import jd.b_2;

import collections.m_2;

import kr.co.selrifen.ui.player.PlayerActivity;

/**
 * Index sets both the behaviour and the types that owner and listener must have. For 0, owner is
 * any Activity; for 1, a PlayerActivity; otherwise a MainTopBar with a NewAlarmBadgeObserver.
 */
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
                m_2.e(this_showAtBottom, "$this_showAtBottom");
                Activity activity = (Activity) this.owner;
                m_2.e(activity, "$activity");
                b_2 closeListener = (b_2) this.listener;
                m_2.e(closeListener, "$closeListener");
                // i5_2.e runs with the popup and activity before closeListener hears about the
                // dismissal.
                i5_2.e(this_showAtBottom, activity);
                closeListener.invoke(this_showAtBottom);
                return;
            case 1:
                PopupWindow this_showAtBottom2 = this.popupWindow;
                PlayerActivity activity2 = (PlayerActivity) this.owner;
                m_2.e(activity2, "$activity");
                b_2 closeListener2 = (b_2) this.listener;
                i5_2.e(this_showAtBottom2, activity2);
                closeListener2.invoke(this_showAtBottom2);
                return;
            default:
                PopupWindow this_popupWindow = this.popupWindow;
                MainTopBar topBar = (MainTopBar) this.owner;
                m_2.e(topBar, "this$0");
                NewAlarmBadgeObserver alarmBadgeObserver = (NewAlarmBadgeObserver) this.listener;
                // The popup is dismissed first. The badge observer is then handed to appState.j,
                // but only when both the view model and appState are non-null.
                this_popupWindow.dismiss();
                TopBarViewModel viewModel = (TopBarViewModel) topBar.viewModel;
                // viewModel may still be null here, and then the observer is left as it is.
                if (viewModel != null) {
                    b0_2 appState = viewModel.appState;
                    if (appState != null) {
                        appState.j(alarmBadgeObserver);
                    }
                }
                return;
        }
    }
}
