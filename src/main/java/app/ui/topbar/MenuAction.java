/*
 * Runs one top-bar or menu action chosen by an integer code, as a Kotlin Function0 that MainTopBar
 * stores in its view model and TopBarClickHandler passes to launchWithCallback. Most codes first
 * check the activity's PopupViewModel.isBusy, and when it holds TRUE they launch showDownloadMode
 * on the activity scope instead of acting. Codes 0 and 4 also launch TopBarUpdateCoroutine on the
 * web activity's lifecycle scope. Code 0 builds the menu popup, wires a NewAlarmBadgeObserver to
 * the shared alarm count and a TopBarClickHandler to the menu views, and those views map back to
 * codes 1, 5, 6 and 7 here.
 */
package app.ui.topbar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwnerKt;

import app.bridge2.ShowDownloadModeTaskKt;
import app.bridge2.LoginRequiredCoroutineKt;
import app.bridge2.PopupViewModel;
import app.download.ui.MainMenuBinding;


import callbacks.CallbackRegistry;

import com.alrelix.android.ebs.R;

import java.util.Objects;

import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.BaseWebActivity;

import types.TabType;

import kotlin.Unit;

public final class MenuAction implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke: 0 menu popup, 1 settings, 2 back, 3 defer to 4, 4 main popup,
     * 5 alarm tab, 6 MY tab. Code 7 and any other value fall to the download tab branch.
     */
    public final int action;
    public final MainTopBar owner;

    public MenuAction(MainTopBar owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Stays false unless the isBusy value is exactly Boolean.TRUE, so a null value or a
        // missing view model counts as not busy.
        boolean busy = false;
        Unit unit = Unit.INSTANCE;
        MainTopBar owner = this.owner;
        switch (action) {
            case 0:
                {
                    // Shows the main menu as a popup below the top bar.
                    BaseWebActivity activity = owner.webActivity();
                    if (activity != null) {
                        // The update coroutine is launched before the popup is built and only when
                        // a web activity is present; the popup is still built without one.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopBarUpdateCoroutine(owner, null));
                    }
                    View anchor = owner.menuTopView;
                    // The menu layout is inflated without a parent and bound through data binding,
                    // so the buttons below are reached as binding fields.
                    View menuView = LayoutInflater.from(owner.baseActivity()).inflate(R.layout.menu_main, null);
                    MainMenuBinding binding = (MainMenuBinding) androidx.databinding.DataBindingUtil.bind(menuView);
                    // The width matches the top bar, and -2 is
                    // ViewGroup.LayoutParams.WRAP_CONTENT, so the height fits the menu content.
                    PopupWindow window = new PopupWindow(menuView, anchor.getWidth(), -2);
                    // A new observer is made for each popup, so the dismiss listener can remove
                    // exactly this instance from appState.
                    NewAlarmBadgeObserver observer = new NewAlarmBadgeObserver(menuView, binding);
                    // Being outside-touchable and focusable lets a touch outside the popup or the
                    // back key dismiss it, which then runs the dismiss listener.
                    window.setOutsideTouchable(true);
                    window.setFocusable(true);
                    window.setAnimationStyle(android.R.style.Animation_Translucent);
                    // showAsDropDown places the popup under the top bar's root layout, so
                    // menuTopView must already have been set by bindViewModel.
                    window.showAsDropDown(anchor);
                    window.setOnDismissListener(() -> {
                        // The popup is dismissed first. The badge observer then leaves appState,
                        // but only when both the view model and appState are non-null.
                        window.dismiss();
                        TopBarViewModel topBarViewModel = (TopBarViewModel) owner.viewModel;
                        // appState is null after TopBarViewModel.onCleared, hence the check before
                        // removing the observer.
                        if (topBarViewModel != null && topBarViewModel.appState != null) {
                            topBarViewModel.appState.removeObserver(observer);
                        }
                    });
                    if (menuView != null) {
                        BaseWebActivity webActivity = owner.webActivity();
                        if (webActivity != null) {
                            TopBarViewModel vm = (TopBarViewModel) owner.viewModel;
                            if (vm != null) {
                                MutableLiveData appState = vm.appState;
                                if (appState != null) {
                                    // With the web activity as lifecycle owner, the current alarm
                                    // count is delivered at once while the activity is started,
                                    // and the observation ends when that activity is destroyed.
                                    appState.observe(webActivity, observer);
                                }
                            }
                        }
                        // One kind-0 handler serves all five views and tells them apart by
                        // comparing the clicked view with the binding's buttons. blankView matches
                        // none of them, so clicking it only dismisses the popup.
                        TopBarClickHandler handler = new TopBarClickHandler(window, owner, binding, 0);
                        binding.studyButton.setOnClickListener(handler);
                        binding.downloadBoxButton.setOnClickListener(handler);
                        binding.alarmButton.setOnClickListener(handler);
                        binding.settingsButton.setOnClickListener(handler);
                        binding.blankView.setOnClickListener(handler);
                    }
                    return unit;
                }
            case 1:
                {
                    BaseActivity activity = owner.baseActivity();
                    if (activity != null) {
                        PopupViewModel popupViewModel = activity.getViewModel();
                        if (popupViewModel != null) {
                            MutableLiveData busyData = popupViewModel.isBusy;
                            if (busyData != null) {
                                // Objects.equals accepts a null value and treats it as not busy.
                                busy = Objects.equals(busyData.getValue(), Boolean.TRUE);
                            }
                        }
                        if (busy) {
                            // While busy, the download-mode notice is shown instead of opening
                            // settings.
                            kotlin.jvm.functions.Function2 notice = (scope, completion) -> ShowDownloadModeTaskKt.showDownloadMode(activity, (kotlin.coroutines.Continuation) completion);
                            kotlinx.coroutines.BuildersKt.launch(activity.activityScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, notice);
                        } else {
                            BaseActivity webActivity = owner.webActivity();
                            if (webActivity != null) {
                                // Settings open through the activity's internal scheme handler
                                // rather than through a tab.
                                webActivity.handleInternalScheme("ebsiapp://setting");
                            }
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    BaseActivity activity = owner.baseActivity();
                    if (activity != null) {
                        CallbackRegistry registry = activity.callbackRegistry;
                        if (registry != null) {
                            // Back handling is passed to the activity's callback registry; nothing
                            // happens when the registry is null.
                            registry.handleBack();
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    BaseActivity activity = owner.baseActivity();
                    if (activity != null) {
                        // Refresh does not act here but passes code 4 to launchWithCallback, so
                        // the busy check and the popup happen when that action is invoked.
                        activity.launchWithCallback(new MenuAction(owner, 4));
                    }
                    return unit;
                }
            case 4:
                {
                    BaseActivity activity = owner.baseActivity();
                    if (activity != null) {
                        PopupViewModel popupViewModel = activity.getViewModel();
                        MutableLiveData busyData;
                        boolean busyNow;
                        // The same busy test as code 1, written as one condition: a missing view
                        // model or LiveData counts as not busy.
                        if (popupViewModel != null && (busyData = popupViewModel.isBusy) != null) {
                            busyNow = Objects.equals(busyData.getValue(), Boolean.TRUE);
                        } else {
                            busyNow = false;
                        }
                        if (busyNow) {
                            kotlin.jvm.functions.Function2 notice = (scope, completion) -> ShowDownloadModeTaskKt.showDownloadMode(activity, (kotlin.coroutines.Continuation) completion);
                            kotlinx.coroutines.BuildersKt.launch(activity.activityScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, notice);
                        } else {
                            // popupViewModel is the lazy Koin lookup and is first resolved here if
                            // no earlier use touched it. It shows the popup for TabType.MAIN with
                            // the flag true.
                            PopupViewModel value = (PopupViewModel) owner.popupViewModel.getValue();
                            if (value != null) {
                                value.showPopup(TabType.MAIN, true);
                            }
                            BaseWebActivity webActivity = owner.webActivity();
                            if (webActivity != null) {
                                // After the popup request, the top bar update coroutine runs on
                                // the web activity's lifecycle scope, so it is cancelled along
                                // with that activity.
                                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(webActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopBarUpdateCoroutine(owner, null));
                            }
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    BaseActivity activity = owner.baseActivity();
                    if (activity != null) {
                        PopupViewModel popupViewModel = activity.getViewModel();
                        if (popupViewModel != null) {
                            MutableLiveData busyData = popupViewModel.isBusy;
                            if (busyData != null) {
                                busy = Objects.equals(busyData.getValue(), Boolean.TRUE);
                            }
                        }
                        if (busy) {
                            kotlin.jvm.functions.Function2 notice = (scope, completion) -> ShowDownloadModeTaskKt.showDownloadMode(activity, (kotlin.coroutines.Continuation) completion);
                            kotlinx.coroutines.BuildersKt.launch(activity.activityScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, notice);
                        } else {
                            TabType tab = TabType.MY_ALARM;
                            BaseWebActivity webActivity = owner.webActivity();
                            if (webActivity != null) {
                                // Code 5 opens TabType.MY_ALARM with the flag true, while codes 6
                                // and 7 pass false.
                                webActivity.openTab(tab, true);
                            }
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    BaseActivity activity = owner.baseActivity();
                    if (activity != null) {
                        PopupViewModel popupViewModel = activity.getViewModel();
                        MutableLiveData busyData;
                        boolean busyNow;
                        if (popupViewModel != null && (busyData = popupViewModel.isBusy) != null) {
                            busyNow = Objects.equals(busyData.getValue(), Boolean.TRUE);
                        } else {
                            busyNow = false;
                        }
                        if (busyNow) {
                            kotlin.jvm.functions.Function2 notice = (scope, completion) -> ShowDownloadModeTaskKt.showDownloadMode(activity, (kotlin.coroutines.Continuation) completion);
                            kotlinx.coroutines.BuildersKt.launch(activity.activityScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, notice);
                        } else {
                            BaseWebActivity webActivity = owner.webActivity();
                            if (webActivity != null) {
                                // Code 6 opens TabType.MY with the flag false and, unlike the
                                // default branch, makes no login check.
                                webActivity.openTab(TabType.MY, false);
                            }
                        }
                    }
                    return unit;
                }
            // Reached by code 7 from the menu's alarm button and by any unmatched code.
            default:
                {
                    BaseActivity activity = owner.baseActivity();
                    if (activity != null) {
                        PopupViewModel popupViewModel = activity.getViewModel();
                        MutableLiveData busyData;
                        boolean busyNow;
                        if (popupViewModel != null && (busyData = popupViewModel.isBusy) != null) {
                            busyNow = Objects.equals(busyData.getValue(), Boolean.TRUE);
                        } else {
                            busyNow = false;
                        }
                        if (busyNow) {
                            kotlin.jvm.functions.Function2 notice = (scope, completion) -> ShowDownloadModeTaskKt.showDownloadMode(activity, (kotlin.coroutines.Continuation) completion);
                            kotlinx.coroutines.BuildersKt.launch(activity.activityScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, notice);
                        } else {
                            TabType tab = TabType.DOWNLOAD;
                            // Only an exact TRUE in userIdLive opens the download tab. A null or
                            // false value launches the login-required coroutine instead.
                            if (Objects.equals(owner.service.userIdLive.getValue(), Boolean.TRUE)) {
                                BaseWebActivity webActivity = owner.webActivity();
                                if (webActivity != null) {
                                    webActivity.openTab(tab, false);
                                }
                            } else {
                                BaseWebActivity webActivity = owner.webActivity();
                                if (webActivity != null) {
                                    // The login task runs on the web activity's activityScope and
                                    // receives the web activity as its argument.
                                    kotlin.jvm.functions.Function2 loginTask = (scope, completion) -> LoginRequiredCoroutineKt.loginRequiredCoroutine(webActivity, (kotlin.coroutines.Continuation) completion);
                                    kotlinx.coroutines.BuildersKt.launch(webActivity.activityScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loginTask);
                                }
                            }
                        }
                    }
                    return unit;
                }
        }
    }
}
