/*
 * Runs parameterless actions for a web activity, with the index chosen at construction deciding
 * which one invoke performs. The actions show a connection error page, open the camera-call URL,
 * show the main tab popup, hide the keyboard or open the recorder. Two of them use atomic flags on
 * the activity: errorShown lets one error page be launched per setting of the flag, and
 * launchGuard blocks a second camera-call launch until it is cleared again.
 */
package app.bridge2;

import android.content.Intent;
import android.widget.FrameLayout;

import appui.AppSettings;
import types.TabType;
import timber.log.Timber;
import appui.NetworkHelper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.ui.error.ErrorActivity;
import kr.co.selrifen.ui.error.ErrorTabletActivity;
import kr.co.selrifen.ui.recorder.RecordActivity;

// Parameterless action of a web activity; index selects which action runs.
public final class WebActivityAction implements kotlin.jvm.functions.Function0 {

    /**
     * Selects the action run by invoke(). Every index above 3 opens the recorder.
     */
    public final int index;

    public final BaseWebActivity activity;

    public WebActivityAction(BaseWebActivity baseWebActivity, int i) {
        this.index = i; this.activity = baseWebActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: return showConnectionError();
            case 1: return openCameraCall();
            case 2: return showMainTab();
            case 3: return hideKeyboard();
            default: return openRecorder();
        }
    }

    private Unit showConnectionError() {
        BaseWebActivity activity = this.activity;
        // getAndSet returns the old value and clears the flag in one atomic step, so of several
        // calls racing here, only the one that sees true launches the error page.
        if (activity.errorShown.getAndSet(false)) {
            if (AppSettings.instance == null) {
                AppSettings.instance = new AppSettings();
            }
            Intrinsics.checkNotNull(AppSettings.instance);
            // Extra-large and large screens get the tablet error page.
            boolean isTablet = (activity.getResources().getConfiguration().screenLayout & 0xF) == 4
                    | (activity.getResources().getConfiguration().screenLayout & 0xF) == 3;
            Timber.Forest.d((String) null, new Object[0]);
            Class errorActivity = !isTablet ? ErrorActivity.class : ErrorTabletActivity.class;
            FrameLayout frameLayout = activity.errorContainer;
            if (frameLayout != null) {
                // 8 is View.GONE; the container is hidden and emptied before the error activity
                // starts.
                frameLayout.setVisibility(8);
                frameLayout.removeAllViews();
            }
            androidx.activity.result.ActivityResultLauncher launcher = activity.errorLauncher;
            Intent intent = new Intent(activity, errorActivity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("EXTRA_ERROR_PAGE_TYPE", "CONNECTION_ERROR");
            // The launch goes through the activity's result launcher, so the activity can react
            // when the error page returns.
            NetworkHelper.tryLaunchActivity(activity, intent, launcher);
        }
        return Unit.INSTANCE;
    }

    private Unit openCameraCall() {
        BaseWebActivity activity = this.activity;
        // Only the call that moves the guard from false to true opens the URL; calls made while it
        // is true do nothing.
        if (activity.launchGuard.compareAndSet(false, true)) {
            BaseWebActivity.openUrlWithDefaults(activity, "ebsiapp://camera-call", null, 14);

            // Runs resetFlag on the activity's coroutine scope after the URL is opened, and the
            // guard stays set until it is cleared.
            kotlin.jvm.functions.Function2 resetTask = (scope, continuation) -> ResetFlagTaskKt.resetFlag(activity, (kotlin.coroutines.Continuation) continuation);

            kotlinx.coroutines.BuildersKt.launch(activity.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, resetTask);
        }
        return Unit.INSTANCE;
    }

    private Unit showMainTab() {
        BaseWebActivity activity = this.activity;
        PopupViewModel viewModel = activity.getViewModel();
        if (viewModel != null) {
            // Does nothing when the activity has no view model.
            viewModel.showPopup(TabType.MAIN, true);
        }
        return Unit.INSTANCE;
    }

    private Unit hideKeyboard() {
        BaseWebActivity activity = this.activity;
        android.view.View view = activity.getCurrentFocus();
        if (view != null) {
            // Focus is cleared first so the focused field does not reopen the keyboard.
            view.clearFocus();
        }
        android.view.View view2 = activity.getWindow().getDecorView();
        if (view2 != null) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) activity.getSystemService("input_method");
            // Hides the keyboard using the window token of the decor view, not the focused view,
            // so the call still works after focus has been cleared.
            imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
        }
        return Unit.INSTANCE;
    }

    private Unit openRecorder() {
        BaseWebActivity activity = this.activity;
        Intent intent = new Intent(activity, RecordActivity.class);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
