/*
 * A coroutine body, tied to one MainActivity, that ends the splash and page-loading state, marks
 * the user-id LiveData true, opens the download popup, and then sets isRecreating and calls
 * onBackPressed2. invoke builds a fresh copy through create with the given continuation and runs
 * invokeSuspend at once. The body has no suspension points, so it finishes in a single pass and
 * returns Unit.
 */
package app.main.flow;

import app.bridge2.PopupViewModel;
import app.login.LoginViewModel;

import appui.UiUtilsKt;

import kr.co.selrifen.ui.main.MainActivity;

import types.TabType;

public final class DownloadStartLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public DownloadStartLambda(MainActivity mainActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = mainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new DownloadStartLambda(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadStartLambda downloadStartLambda = (DownloadStartLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        downloadStartLambda.invokeSuspend(kotlinUnit);
        return kotlinUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any activity state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // All three flags are cleared before hideSplash runs.
        mainActivity.isPendingSplash = false;
        mainActivity.isWebLoadPending = false;
        mainActivity.isPageLoading = false;
        mainActivity.hideSplash();
        LoginViewModel loginViewModel = mainActivity.getSessionStore();
        if (loginViewModel != null) {
            UiUtilsKt.postValueIfChanged(loginViewModel.userIdLive, Boolean.TRUE);
        }
        PopupViewModel popupViewModel = mainActivity.getViewModel();
        if (popupViewModel != null) {
            popupViewModel.showPopup(TabType.DOWNLOAD, true);
        }
        // isRecreating is set just before onBackPressed2, so that call already sees the flag as
        // true.
        mainActivity.isRecreating = true;
        mainActivity.onBackPressed2();
        return kotlin.Unit.INSTANCE;
    }
}
