/*
 * Main-screen actions selected by kind. Kind 0 schedules a kind-3 logout notice, deferring it
 * until the splash ends when one is pending. Kinds 1 and 2 reload the web view through two
 * different MainActivity helpers. Any other kind shows a toast and returns to the MAIN tab.
 */
package app.main.flow;

import app.bridge2.PopupViewModel;
import types.TabType;

import appui.ToastHelper;

import kr.co.selrifen.ui.main.MainActivity;

public final class LogoutTask implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final int kind;

    @Override
    public final Object invoke() {
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int $mask = MainActivity.NO_FLAGS;
                // Both paths return Unit immediately. In the deferred case the notice runs later,
                // through runAfterSplash, once the splash is gone.
                LogoutTask task = new LogoutTask(activity, 3);
                // 스플래시 표시 중이면 종료 후 실행
                if (activity.isPendingSplash) {
                    activity.runAfterSplash(task);
                    return result;
                } else {
                    task.invoke();
                    return result;
                }
            }
            case 1: {
                MainActivity.reloadWebViewOnRetry(activity);
                return result;
            }
            case 2: {
                MainActivity.reloadWebView(activity);
                return result;
            }
            default: {
                int $mask2 = MainActivity.NO_FLAGS;
                // Shows this message as a toast, then switches to the MAIN tab. Returns null
                // instead of Unit when no view model is available.
                String message = "\ub85c\uadf8" + "\uc778 \uc0c1\ud0dc" + "\uac00 \ud574" + "\uc81c\ub418" + "\uc5c8\uc2b5" + "\ub2c8\ub2e4.";
                ToastHelper.show(activity.toastHelper, message, 6);
                PopupViewModel viewModel = activity.getViewModel();
                if (viewModel != null) {
                    viewModel.showPopup(TabType.MAIN, true);
                    result = kotlin.Unit.INSTANCE;
                } else {
                    result = null;
                }
                return result;
            }
        }
    }

    public LogoutTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
