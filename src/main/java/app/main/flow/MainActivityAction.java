/*
 * A callback for MainActivity whose kind picks one of six handlers: a tab-state change, two
 * hookups that attach consumers to hybrid functions, a popup-state event that drives navigation, a
 * bottom-tab change request, and an event-day banner update. Kinds 1 and 2 create new instances of
 * this class with kinds 4 and 5, so web requests for those functions come back through this same
 * invoke. Every branch returns Unit.
 */
package app.main.flow;

import android.content.Intent;

import app.bridge2.LoginUrls;
import app.bridge2.PopupViewModel;
import app.download.ui.ItemViewBinding;
import app.jallarel.web.JallaRelHolder;
import app.login.LoginViewModel;
import app.network.NetworkSession;
import app.ui.topbar.MainTopBar;
import app.ui.topbar.TopBarViewModel;

import appui.NetworkHelper;

import k2.AppFlags;

import kr.co.selrifen.hybridbase.HybridFunctionViaRequest;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridfunction.ChangeBottomTabFunction;
import kr.co.selrifen.hybridfunction.SetBackKeyEnableFunction;
import kr.co.selrifen.hybridfunction.SetEventDayFunction;
import kr.co.selrifen.ui.download.DownloadSubjectActivity;
import kr.co.selrifen.ui.main.MainActivity;

import common.PopupState;
import navigation.TabState;
import types.TabType;

import java.util.List;
import java.util.Map;

public final class MainActivityAction implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;
    /**
     * 0 is tab state, 1 and 2 are hybrid hookups, 3 is popup events and 4 is tab requests. Any
     * other value is treated as an event-day request.
     */
    public final int kind;

    public MainActivityAction(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String safeHref = null;
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                TabState tabState = (TabState) obj;
                int noFlags = MainActivity.NO_FLAGS;
                // Only a real change reopens the main popup. The check is by reference, so
                // delivering the same TabState object again is ignored.
                if (activity.updateState != tabState) {
                    activity.updateState = tabState;
                    PopupViewModel popupViewModel = activity.getViewModel();
                    if (popupViewModel != null) {
                        popupViewModel.showPopup(TabType.MAIN, true);
                    }
                }
                return kotlinUnit;
            }
            case 1: {
                HybridFunctionViaRequest changeBottomTabFunction = (ChangeBottomTabFunction) obj;
                int noFlags = MainActivity.NO_FLAGS;
                // The consumer is a kind-4 action, so each change-bottom-tab request is later
                // handled by case 4.
                changeBottomTabFunction.setConsumer(new MainActivityAction(activity, 4));
                return kotlinUnit;
            }
            case 2: {
                HybridFunctionViaRequest setEventDayFunction = (SetEventDayFunction) obj;
                int noFlags = MainActivity.NO_FLAGS;
                // The consumer is a kind-5 action, which falls to the default branch that updates
                // the event banner.
                setEventDayFunction.setConsumer(new MainActivityAction(activity, 5));
                return kotlinUnit;
            }
            case 3: {
                PopupState mainEvent = (PopupState) obj;
                int noFlags = MainActivity.NO_FLAGS;
                // Events are handled only when their id is above the last id handled. A repeated
                // or older event, such as id 7 after 9, is dropped, and so is an event with an
                // equal id.
                if (activity.launchTimestamp < mainEvent.getId()) {
                    activity.launchTimestamp = mainEvent.getId();
                    TabType tabType = TabType.FORCE_LOGOUT;
                    TabType tabType2 = mainEvent.getTarget();
                    // FORCE_LOGOUT goes to the final else, which detaches the page and clears
                    // cookies. KILL backs out of the activity. Every other target navigates.
                    if (tabType2 != tabType) {
                        if (tabType2 == TabType.KILL) {
                            activity.onBackPressed2();
                        } else {
                            // The previous result job is cancelled and replaced with a fresh one,
                            // so work tied to the old job stops before this navigation begins.
                            activity.resultJob.cancel(null);
                            activity.resultJob = kotlinx.coroutines.JobKt.Job(null);
                            boolean refresh = mainEvent.getKeepPrevious();
                            // Loading is shown only for a real target with keepPrevious set.
                            // Navigation is also reset then, except for the alarm, download, move
                            // and setting targets, which skip the reset.
                            if (tabType2 != TabType.NONE && tabType2 != TabType.KEEP && refresh) {
                                activity.setLoading(true);
                                if (tabType2 != TabType.MY_ALARM && tabType2 != TabType.DOWNLOAD && tabType2 != TabType.MOVE && tabType2 != TabType.SETTING) {
                                    activity.resetNavigation();
                                }
                            }
                            PopupViewModel popupViewModel2 = activity.getViewModel();
                            if (popupViewModel2 != null) {
                                // The busy flag is cleared with setValue, which LiveData requires
                                // to be called on the main thread.
                                androidx.lifecycle.MutableLiveData busyLive = popupViewModel2.isBusy;
                                if (busyLive != null) {
                                    busyLive.setValue(Boolean.FALSE);
                                }
                            }
                            // Branches on the enum ordinal. Ordinal 1 loads a main page only when
                            // refresh is set, and ordinals 3 and 4 load fixed pages.
                            int ordinal = tabType2.ordinal();
                            if (ordinal != 1) {
                                if (ordinal == 3) {
                                    LoginViewModel loginViewModel = activity.getSessionStore();
                                    if (loginViewModel != null) {
                                        androidx.lifecycle.LiveData savedIdLive = loginViewModel.savedIdLive;
                                        if (savedIdLive != null) {
                                            savedIdLive.getValue();
                                        }
                                    }
                                    LoginViewModel loginViewModel2 = activity.getSessionStore();
                                    if (loginViewModel2 != null) {
                                        androidx.lifecycle.LiveData passwordLive = loginViewModel2.passwordLive;
                                        if (passwordLive != null) {
                                            passwordLive.getValue();
                                        }
                                    }
                                    activity.loadPage("https://www.portal.example/app/pot/potm/retrieveMyMain.do");
                                } else if (ordinal == 4) {
                                    activity.loadPage("javaScript:myPmsView()");
                                }
                            } else if (refresh) {
                                String str3;
                                NetworkSession networkSession = activity.getNetworkSession();
                                // With no session, or a session that is not ready, the standard
                                // main url is used. Otherwise isReady is turned off, so only the
                                // first load after the session becomes ready picks one of the two
                                // flagged pages.
                                if (networkSession == null || !networkSession.isReady) {
                                    str3 = LoginUrls.mainUrl();
                                } else {
                                    NetworkSession networkSession2 = activity.getNetworkSession();
                                    if (networkSession2 != null) {
                                        networkSession2.isReady = false;
                                    }
                                    // AppFlags.newMainEnabled chooses between the two main pages.
                                    str3 = AppFlags.newMainEnabled ? "https://www.portal.example/app/pot/poti/appMain2024.do" : "https://www.portal.example/app/pot/poti/index.do";
                                }
                                activity.loadPageWithHistory(str3, false);
                            }
                            if (tabType2 == TabType.DOWNLOAD) {
                                // The pending intent and the loading flag are cleared before the
                                // download screen starts, and the screen opens with its transition
                                // animation suppressed.
                                activity.pendingIntentUri = null;
                                activity.isPageLoading = false;
                                Intent intent = new Intent(activity, (Class<?>) DownloadSubjectActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                NetworkHelper.tryStartActivity(activity, intent);
                                // Only the first queued url is consumed, and the list is replaced
                                // by the rest. For [a, b, c], a is handled and [b, c] remain for
                                // later events.
                                if (!mainEvent.getSafeUrlList().isEmpty()) {
                                    int size = mainEvent.getSafeUrlList().size();
                                    String str4 = (String) mainEvent.getSafeUrlList().get(0);
                                    List subList = mainEvent.getSafeUrlList().subList(1, size);
                                    mainEvent.setSafeUrlList(subList);
                                    // Only the app's own main-scheme link triggers a load of the
                                    // main url. Any other first entry is removed and ignored.
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(str4, "ebsiapp://main")) {
                                        activity.loadPageWithHistory(LoginUrls.mainUrl(), false);
                                    }
                                }
                            } else if (tabType2 == TabType.MOVE) {
                                if (!mainEvent.getSafeUrlList().isEmpty()) {
                                    int size2 = mainEvent.getSafeUrlList().size();
                                    String str5 = (String) mainEvent.getSafeUrlList().get(0);
                                    List subList2 = mainEvent.getSafeUrlList().subList(1, size2);
                                    mainEvent.setSafeUrlList(subList2);
                                    // Only an https url becomes the target. Any other scheme
                                    // leaves safeHref null, so nothing loads, yet the entry is
                                    // still removed.
                                    if (kotlin.text.StringsKt.startsWith(str5, "https://", false)) {
                                        safeHref = str5;
                                    }
                                }
                                if (safeHref != null && safeHref.length() != 0) {
                                    JallaRelHolder jallaRelHolder = activity.webViewHolder;
                                    if (jallaRelHolder != null) {
                                        // Before the load, the web holder is marked active and any
                                        // pending back-key request is dropped. Pending requests
                                        // are keyed by the function's class name.
                                        jallaRelHolder.active = true;
                                        Map map = jallaRelHolder.pendingRequests;
                                        if (map != null) {
                                            map.remove(SetBackKeyEnableFunction.class.getName());
                                        }
                                    }
                                    activity.loadPage(safeHref);
                                }
                            } else if (tabType2 == TabType.SETTING) {
                                // The setting target goes through the internal-scheme handler
                                // instead of a web load.
                                activity.handleInternalScheme("ebsiapp://setting");
                            } else {
                                // All remaining targets, including NONE and KEEP, go to
                                // handleNavigation.
                                activity.handleNavigation(mainEvent);
                            }
                        }
                    } else {
                        activity.onPageDetached();
                        // The logout task is passed as the callback of the asynchronous cookie
                        // clear, after the page is detached.
                        HybridInterface.Companion.clearCookieAsync(activity, new LogoutTask(activity, 0));
                    }
                }
                return kotlinUnit;
            }
            case 4: {
                ChangeBottomTabFunction.Request request = (ChangeBottomTabFunction.Request) obj;
                int noFlags = MainActivity.NO_FLAGS;
                // While the splash is pending, the tab change is deferred into a coroutine on the
                // activity scope. Otherwise it runs at once on the calling thread.
                TabRequestTask backgroundTask = new TabRequestTask(request, activity, 0);
                if (activity.isPendingSplash) {
                    DelayedTaskLambda delayedTaskLambda = new DelayedTaskLambda(activity, backgroundTask, null);
                    kotlinx.coroutines.BuildersKt.launch(activity.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, delayedTaskLambda);
                } else {
                    backgroundTask.invoke();
                }
                return kotlinUnit;
            }
            default: {
                SetEventDayFunction.Request request2 = (SetEventDayFunction.Request) obj;
                int noFlags = MainActivity.NO_FLAGS;
                // An empty showYN leaves the top bar untouched. Nothing happens either when the
                // top bar or its binding is missing.
                if (request2.getShowYN().length() > 0) {
                    MainTopBar mainTopBar = activity.fcmHandler;
                    if (mainTopBar != null && mainTopBar.binding != null) {
                        // N hides the event: both the logo url and the banner text become empty.
                        if (request2.getShowYN().equals("N")) {
                            mainTopBar.logoUrl = "";
                            ItemViewBinding itemViewBinding = (ItemViewBinding) mainTopBar.binding;
                            if (itemViewBinding != null) {
                                TopBarViewModel topBarViewModel = itemViewBinding.viewModel;
                                if (topBarViewModel != null) {
                                    androidx.lifecycle.MutableLiveData eventBanner = topBarViewModel.eventBanner;
                                    if (eventBanner != null) {
                                        kotlin.text.StringsKt.isBlank("");
                                        eventBanner.setValue("");
                                    }
                                }
                            }
                        } else {
                            String imgUrl = request2.getImgUrl();
                            // A missing, empty or non-https image url is replaced by an empty
                            // string. For example, an http address gives an empty logo url.
                            if (imgUrl == null || imgUrl.length() <= 0 || !kotlin.text.StringsKt.startsWith(imgUrl, "https://", false)) {
                                imgUrl = "";
                            }
                            mainTopBar.logoUrl = imgUrl;
                            String description = request2.getDescription();
                            ItemViewBinding itemViewBinding2 = (ItemViewBinding) mainTopBar.binding;
                            if (itemViewBinding2 != null) {
                                TopBarViewModel topBarViewModel2 = itemViewBinding2.viewModel;
                                if (topBarViewModel2 != null) {
                                    androidx.lifecycle.MutableLiveData eventBanner2 = topBarViewModel2.eventBanner;
                                    if (eventBanner2 != null) {
                                        // A blank description, such as one made only of spaces, is
                                        // shown as empty text.
                                        if (kotlin.text.StringsKt.isBlank(description)) {
                                            description = "";
                                        }
                                        eventBanner2.setValue(description);
                                    }
                                }
                            }
                        }
                        // The top bar redraws after either branch.
                        mainTopBar.updateView();
                    }
                }
                return kotlinUnit;
            }
        }
    }
}
