/*
 * Runs one deferred main-screen action picked by kind, with second always cast to MainActivity.
 * Kind 0 takes a bottom-tab request: if the tab needs login and the session's user id LiveData
 * does not hold Boolean.TRUE, it opens a login page URL instead; otherwise it shows the tab's
 * popup through the activity's view model. Any other kind reads external launch data and shows
 * either a login URL over the main tab or the requested tab and URL. The returned value is
 * whatever the branch produced: Unit, null or the open call's result.
 */
package app.main.flow;

import app.bridge2.LoginUrls;
import app.bridge2.PopupViewModel;
import app.login.LoginViewModel;
import types.TabType;

import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridfunction.ChangeBottomTabFunction;
import kr.co.selrifen.ui.main.MainActivity;

/**
 * The main screen's tab requests (BackgroundTask kinds 0 and 2, the app cases of that merge bin):
 * kind 0 opens a bottom-tab request, logging in first where the tab needs it; kind 2 opens what
 * an external launch asked for. A wrong pairing of kind and first throws ClassCastException.
 */
public final class TabRequestTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TabRequestTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        // Stays 0 (logged out) unless the live value equals Boolean.TRUE, so a missing session
        // store, missing LiveData or a null value all lead to the login page.
        int i = 0;
        switch (this.kind) {
            case 0: {
                ChangeBottomTabFunction.Request request = (ChangeBottomTabFunction.Request) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$request");
                MainActivity activity = (MainActivity) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // 로그인이 필요한 탭이면 로그인 상태를 확인하고, 아니면 로그인 페이지를 연다
                if (request.getTab().requiresLogin) {
                    LoginViewModel sessionStore = activity.getSessionStore();
                    if (sessionStore != null) {
                        androidx.lifecycle.LiveData userIdLive = sessionStore.userIdLive;
                        if (userIdLive != null) {
                            i = kotlin.jvm.internal.Intrinsics.areEqual(userIdLive.getValue(), Boolean.TRUE) ? 1 : 0;
                        }
                    }
                    if (i == 0) {
                        String loginUrl = LoginUrls.buildLoginUrlDefaults(request.getTab(), request.getPopupUrl(), 4);
                        // Returns here, so the tab's popup is not shown when login is needed; the
                        // caller gets the open call's result instead of Unit.
                        return BaseWebActivity.openUrlWithDefaults(activity, loginUrl, null, 14);
                    }
                }
                PopupViewModel viewModel = activity.getViewModel();
                if (viewModel != null) {
                    viewModel.showPopup(request.getTab(), true, request.getPopupUrl());
                    // Without a view model nothing is shown and result stays null, so kind 0 can
                    // return null where the other kind returns Unit.
                    result = kotlin.Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // Only the activity is null-checked here; launchData is read without a check.
                ExternalLaunchData launchData = (ExternalLaunchData) this.first;
                BaseActivity activity = (MainActivity) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                TabType nextTab = launchData.nextTab;
                boolean requireLogin = launchData.requireLogin;
                String nextUrl = launchData.nextUrl;
                boolean doNextTab = launchData.doNextTab;
                if (requireLogin) {
                    PopupViewModel viewModel = activity.getViewModel();
                    if (viewModel != null) {
                        // The popup opens on the main tab with a login URL built from the
                        // requested tab and URL, while doNextTab is passed unchanged.
                        viewModel.showPopup(TabType.MAIN, doNextTab, LoginUrls.buildLoginUrl(nextTab, nextUrl, "Y"));
                    }
                } else {
                    PopupViewModel viewModel = activity.getViewModel();
                    if (viewModel != null) {
                        viewModel.showPopup(nextTab, doNextTab, nextUrl);
                    }
                }
                // Returned even when the activity has no view model and nothing was shown.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
