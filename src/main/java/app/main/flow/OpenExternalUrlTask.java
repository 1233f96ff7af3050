/*
 * Navigation step that picks a destination from the login flag. A logged-in user goes to the
 * external launch target when one is present, otherwise to the captured tab and URLs. A logged-out
 * user gets a notice toast and the MAIN tab. Every path returns Unit, and nothing is shown when
 * the activity has no view model.
 */
package app.main.flow;

import java.util.Arrays;

import app.bridge2.PopupViewModel;
import types.TabType;

import appui.ToastHelper;

import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.ui.main.MainActivity;

public final class OpenExternalUrlTask implements kotlin.jvm.functions.Function0 {
    public final boolean loggedIn;
    public final ExternalLaunchData launchData;
    public final MainActivity activity;
    public final TabType tab;
    public final String[] nextUrlList;

    public OpenExternalUrlTask(boolean loggedIn, ExternalLaunchData launchData, MainActivity activity, TabType tab, String[] urls) {
        this.loggedIn = loggedIn;
        this.launchData = launchData;
        this.activity = activity;
        this.tab = tab;
        this.nextUrlList = urls;
    }

    @Override
    public final Object invoke() {
        int $mask = MainActivity.NO_FLAGS;
        BaseActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        String[] urls = nextUrlList;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urls, "$nextUrlList");
        // Example: with loggedIn true and launchData null or hasData false, tab and nextUrlList
        // are used. With hasData true, the launch data's tab and URL win and the array is ignored.
        if (loggedIn) {
            ExternalLaunchData data = launchData;
            PopupViewModel viewModel;
            if (data != null && data.hasData) {
                viewModel = activity.getViewModel();
                if (viewModel != null) {
                    viewModel.showPopup(data.nextTab, true, data.nextUrl);
                }
            } else {
                viewModel = activity.getViewModel();
                if (viewModel != null) {
                    // Passes a copy, so the view model never holds the same array instance as this
                    // task.
                    viewModel.showPopup(tab, true, Arrays.copyOf(urls, urls.length));
                }
            }
        } else {
            ToastHelper.show(activity.toastHelper, "로그" + "인 상태" + "가 해제" + "되었습니다.", 6);
            PopupViewModel viewModel = activity.getViewModel();
            if (viewModel != null) {
                viewModel.showPopup(TabType.MAIN, true);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
