package app.bridge2;

import java.util.ArrayList;

import kr.co.selrifen.BaseWebActivity;
import app.login.LoginViewModel;
import model.ErrorAction;
import types.TabType;
import app.jallarel.web.SessionViewModel;
import app.background.ActionTask;
import appui.UiUtilsKt;

/**
 * Coroutine body that reacts to an ErrorAction by showing a popup or updating sessions.
 */
public final class AppStateHandler extends bd.h_2 implements jd.c_2 {
    public final BaseWebActivity activity;
    public final ErrorAction state;

    public AppStateHandler(ErrorAction state, BaseWebActivity webActivity, zc.c_2 continuation) {
        this.state = state;
        this.activity = webActivity;
        super(2, continuation);
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        return new AppStateHandler(this.state, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        // Each call builds a fresh instance, so separate runs share no coroutine state.
        return ((AppStateHandler) create((bg.w_2) obj, (zc.c_2) object)).invokeSuspend(vc.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a.a_2.A(object);
        BaseWebActivity baseActivity = this.activity;
        // Branches go by ordinal position, so reordering the ErrorAction constants changes the
        // behavior. Ordinal 0 and any unlisted ordinal show the KILL popup.
        switch (this.state.ordinal()) {
            case 1: {
                PopupViewModel popupViewModel = baseActivity.getViewModel();
                // Without a view model the popup is skipped without any error.
                if (popupViewModel != null) {
                    popupViewModel.showPopup(TabType.KILL, true);
                }
                break;
            }
            case 2: {
                ArrayList pairs = baseActivity.sessionViewModelPairs;
                ArrayList viewModels = new ArrayList(wc.o_2.H(pairs, 10));
                for (vc.h_2 pair : (ArrayList<vc.h_2>) pairs) {
                    viewModels.add((SessionViewModel) pair.y);
                }
                // Keep only the sessions that are in the foreground
                ArrayList foregroundViewModels = new ArrayList();
                for (Object item : viewModels) {
                    androidx.lifecycle.b0_2 liveData = ((SessionViewModel) item).foreground;
                    // A session with no foreground LiveData counts as not being in the foreground.
                    if (liveData != null ? kd.m_2.a(liveData.d(), Boolean.TRUE) : false) {
                        foregroundViewModels.add(item);
                    }
                }
                // Foreground sessions are collected before this loop, so setting foreground to
                // false here does not change which sessions are visited. Each one is marked logged
                // in, moved out of the foreground, and then has its task dispatched.
                for (SessionViewModel sessionViewModel : (ArrayList<SessionViewModel>) foregroundViewModels) {
                    androidx.lifecycle.b0_2 liveData2 = sessionViewModel.loggedIn;
                    if (liveData2 != null) {
                        liveData2.l(Boolean.TRUE);
                    }
                    androidx.lifecycle.b0_2 liveData3 = sessionViewModel.foreground;
                    if (liveData3 != null) {
                        liveData3.l(Boolean.FALSE);
                    }
                    ActionTask task = sessionViewModel.onSeekChanged;
                    if (task != null) {
                        task.dispatch();
                    }
                }
                break;
            }
            case 3: {
                LoginViewModel loginViewModel = baseActivity.getSessionStore();
                if (loginViewModel != null) {
                    // Login state is updated before the DOWNLOAD popup is shown.
                    UiUtilsKt.postValueIfChanged(loginViewModel.userIdLive, Boolean.TRUE);
                }
                PopupViewModel popupViewModel = baseActivity.getViewModel();
                if (popupViewModel != null) {
                    popupViewModel.showPopup(TabType.DOWNLOAD, true);
                }
                break;
            }
            case 4: {
                PopupViewModel popupViewModel = baseActivity.getViewModel();
                if (popupViewModel != null) {
                    popupViewModel.showPopup(TabType.MAIN, true);
                }
                break;
            }
            default: {
                PopupViewModel popupViewModel = baseActivity.getViewModel();
                if (popupViewModel != null) {
                    popupViewModel.showPopup(TabType.KILL, true);
                }
                break;
            }
        }
        return vc.s_2.a;
    }
}
