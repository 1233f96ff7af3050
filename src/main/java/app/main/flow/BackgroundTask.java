/*
 * Bundles several unrelated deferred actions behind one Function0. The constructor stores a kind
 * code and two untyped operands, and invoke() switches on kind, casts first and second to the
 * types that branch expects, and runs it. Kinds 0 to 2 drive MainActivity tab popups, splash
 * hiding and external-launch navigation. The other kinds run work-database actions, build a
 * name-to-index map with duplicate checks, clear weak references, create and cache a value once,
 * release a network callback, run a regex search or detach a listener. Each kind must be paired
 * with operands of the matching types, or the cast throws ClassCastException.
 */
package app.main.flow;

import android.net.ConnectivityManager;

import androidx.work.impl.WorkDatabase;

import app.background.ActionTask;
import app.bridge2.LoginUrls;
import app.bridge2.PopupViewModel;
import okhttp3.OkHttpClient;
import app.login.LoginViewModel;
import types.TabType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;

import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridfunction.ChangeBottomTabFunction;
import kr.co.selrifen.ui.main.MainActivity;

public final class BackgroundTask implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch of invoke(). Values 0 through 9 have their own cases, and any other value
     * falls to the default listener-removal branch.
     */
    public final int kind;
    /**
     * Runtime type depends on kind. For kind 1, first is the optional follow-up callback and
     * second is the activity.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind-1 shortcut. The arguments land in the fields in swapped order: the activity goes to
     * second and the callback to first, which is what case 1 casts.
     */
    public BackgroundTask(MainActivity activity, kotlin.jvm.functions.Function0 resource) {
        this.kind = 1;
        this.second = activity;
        this.first = resource;
    }

    /**
     * Kind-8 body. Under the class lock it removes the controller held in first from the static
     * map. Only when that map becomes empty does it unregister the callback from the
     * ConnectivityManager in second and reset the two static fields, so the callback stays
     * registered while any controller remains. Removing an absent controller still runs the
     * emptiness check.
     */
    private final Object releaseSharedNetworkCallback() {
        y5.d_2 controller = (y5.d_2) this.first;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
        synchronized (y5.j_2.b) {
            Map controllers = y5.j_2.c;
            controllers.remove(controller);
            if (controllers.isEmpty()) {
                u5.x_2.e().a(y5.m_2.a, "NetworkRequestConstraintController unregister shared callback");
                connectivityManager.unregisterNetworkCallback(y5.j_2.a);
                y5.j_2.d = null;
                y5.j_2.e = false;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Any Throwable from a branch, checked or not, reaches the caller unchanged through
        // rethrow.
        try {
            // result stays null unless a branch sets it, so a branch that returns result without
            // setting it reports null. i doubles as the login flag in case 0 and as the
            // stack-frame index in case 7.
            Object result = null;
            int i = 0;
            switch (this.kind) {
                case 0: {
                    int $mask = MainActivity.NO_FLAGS;
                    ChangeBottomTabFunction.Request request = (ChangeBottomTabFunction.Request) this.first;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "$request");
                    MainActivity activity = (MainActivity) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // 로그인이 필요한 탭이면 로그인 상태를 확인하고, 아니면 로그인 페이지를 연다
                    if (request.getTab().requiresLogin) {
                        // i becomes 1 only when the live value equals Boolean.TRUE. A missing
                        // store, a missing live value or any other value leaves it 0, and the user
                        // is treated as logged out.
                        LoginViewModel sessionStore = activity.getSessionStore();
                        if (sessionStore != null) {
                            androidx.lifecycle.b0_2 userIdLive = sessionStore.userIdLive;
                            if (userIdLive != null) {
                                i = kotlin.jvm.internal.Intrinsics.areEqual(userIdLive.d(), Boolean.TRUE) ? 1 : 0;
                            }
                        }
                        if (i == 0) {
                            // The logged-out path returns the result of opening the login URL
                            // instead of Unit, and it never shows the popup.
                            String loginUrl = LoginUrls.buildLoginUrlDefaults(request.getTab(), request.getPopupUrl(), 4);
                            return BaseWebActivity.openUrlWithDefaults(activity, loginUrl, null, 14);
                        }
                    }
                    // Reached for tabs without a login requirement, or when the user is logged in.
                    // Returns Unit when a view model exists and null otherwise.
                    PopupViewModel viewModel = activity.getViewModel();
                    if (viewModel != null) {
                        viewModel.showPopup(request.getTab(), true, request.getPopupUrl());
                        result = kotlin.Unit.INSTANCE;
                    }
                    return result;
                }
                case 1: {
                    int $mask2 = MainActivity.NO_FLAGS;
                    MainActivity activity = (MainActivity) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The splash is hidden before the follow-up runs. A null follow-up is simply
                    // skipped.
                    activity.hideSplash();
                    kotlin.jvm.functions.Function0 next = (kotlin.jvm.functions.Function0) this.first;
                    if (next != null) {
                        next.invoke();
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 2: {
                    int $mask3 = MainActivity.NO_FLAGS;
                    // launchData is dereferenced without a null check, so this kind needs a
                    // non-null ExternalLaunchData in first.
                    ExternalLaunchData launchData = (ExternalLaunchData) this.first;
                    BaseActivity activity = (MainActivity) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    TabType nextTab = launchData.nextTab;
                    boolean requireLogin = launchData.requireLogin;
                    String nextUrl = launchData.nextUrl;
                    boolean doNextTab = launchData.doNextTab;
                    // With requireLogin, the MAIN tab is shown with a login URL built from the
                    // target tab, the target URL and the flag "Y". Otherwise the target tab and
                    // URL are shown directly. doNextTab is passed through in both cases, and
                    // nothing happens without a view model.
                    if (requireLogin) {
                        PopupViewModel viewModel = activity.getViewModel();
                        if (viewModel != null) {
                            viewModel.showPopup(TabType.MAIN, doNextTab, LoginUrls.buildLoginUrl(nextTab, nextUrl, "Y"));
                        }
                    } else {
                        PopupViewModel viewModel = activity.getViewModel();
                        if (viewModel != null) {
                            viewModel.showPopup(nextTab, doNextTab, nextUrl);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 3: {
                    // Reads the database from field c and wraps an action built from the manager
                    // and the UUID in second into an ActionTask passed to the database's p. Only
                    // after p returns does it call v5.h_2.b with the manager's b, c and e fields.
                    v5.r_2 workManager = (v5.r_2) this.first;
                    y4.c0_2 database = workManager.c;
                    collections.Intrinsics.d(database, "getWorkDatabase(...)");
                    UUID id = (UUID) this.second;
                    a6.f_2 action = new a6.f_2(workManager, id, 15);
                    database.p(new ActionTask(27, action));
                    v5.h_2.b(workManager.b, workManager.c, workManager.e);
                    return kotlin.Unit.INSTANCE;
                }
                case 4: {
                    // Runs the block in first against the database in second and returns whatever
                    // the block returns.
                    WorkDatabase database = (WorkDatabase) this.second;
                    bi.h1_2 block = (bi.h1_2) this.first;
                    return block.invoke(database);
                }
                case 5: {
                    // Maps each suggested name to the index of the element that declares it.
                    // LinkedHashMap keeps names in the order they were added.
                    Map names = new LinkedHashMap<>();
                    qg.b_2 json = (qg.b_2) this.second;
                    json.a.getClass();
                    ng.d_2 descriptor = (ng.d_2) this.first;
                    rg.g_2.f(descriptor, json);
                    int count = descriptor.q();
                    for (int element = 0; element < count; element++) {
                        // Annotations of type qg.d_2 are collected per element and reduced by
                        // wc.m_2.k0. A null result means the element contributes no names.
                        Iterable annotations = descriptor.t(element);
                        ArrayList list = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof qg.d_2) {
                                list.add(annotation);
                            }
                        }
                        qg.d_2 alternateNames = (qg.d_2) wc.m_2.k0(list);
                        if (alternateNames != null) {
                            String[] suggested = alternateNames.names();
                            if (suggested != null) {
                                for (String name : suggested) {
                                    String kindName;
                                    // Only the error wording depends on this: "enum value" when
                                    // the descriptor's n() equals ng.e_2.c, "property" otherwise.
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(descriptor.n(), ng.e_2.c)) {
                                        kindName = "enum value";
                                    } else {
                                        kindName = "property";
                                    }
                                    // A name already claimed by any element, including the same
                                    // element, aborts with lg.d_2 naming both elements. Example:
                                    // if elements 0 and 2 both suggest "id", id maps to 0 first,
                                    // and element 2 then throws citing element 0.
                                    if (names.containsKey(name)) {
                                        String message = "The suggested name '" + name + "' for " + kindName + " " + descriptor.r(element)
                                                + " is already one of the names for " + kindName + " "
                                                + descriptor.r(((Number) wc.z_2.F(names, name)).intValue()) + " in " + descriptor;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
                                        throw new lg.d_2(message);
                                    }
                                    names.put(name, element);
                                }
                            }
                        }
                    }
                    // An empty result is replaced by wc.v_2.x instead of returning the empty
                    // LinkedHashMap.
                    return names.isEmpty() ? wc.v_2.x : names;
                }
                case 6: {
                    OkHttpClient webLogger = BaseWebActivity.httpClient;
                    Reference webViewRef = (WeakReference) this.first;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webViewRef, "$webViewRef");
                    Reference helperRef = (WeakReference) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helperRef, "$helperRef");
                    // Clearing both weak references drops this task's links to the referents; the
                    // referents themselves are not touched.
                    webViewRef.clear();
                    helperRef.clear();
                    return kotlin.Unit.INSTANCE;
                }
                case 7: {
                    // Creates the value at most once per factory. When factory.b is already set,
                    // nothing runs and Unit is returned.
                    wj.b_2 factory = (wj.b_2) this.first;
                    Object value = factory.b;
                    if (value == null) {
                        a6.n_2 context = (a6.n_2) this.second;
                        if (value == null) {
                            uj.a_2 definition = factory.a;
                            String created = "| (+) '" + definition + "'";
                            hf.a_2 logger = (hf.a_2) context.y;
                            logger.Y1(created);
                            try {
                                zj.a_2 parameters = (zj.a_2) context.B;
                                // Missing parameters are replaced with a fresh zj.a_2, so
                                // definition.c always receives a non-null argument.
                                zj.a_2 resolvedParameters = parameters == null ? new zj.a_2() : parameters;
                                value = definition.c.invoke((dk.a_2) context.z, resolvedParameters);
                            } catch (Exception error) {
                                // The error text is the exception followed by its stack frames,
                                // joined with newline-tab.
                                StringBuilder builder = new StringBuilder().append(error).append("\n\t");
                                StackTraceElement[] stackTrace = error.getStackTrace();
                                collections.Intrinsics.d(stackTrace, "getStackTrace(...)");
                                ArrayList frames = new ArrayList<>();
                                int length = stackTrace.length;
                                // 리플렉션 프레임 전까지만 기록
                                for (; i < length; i++) {
                                    // i is still 0 here because case 7 never changes it earlier.
                                    // The scan starts at the first frame and stops before the
                                    // first frame whose class name passes the c0 check against
                                    // "sun.reflect".
                                    StackTraceElement frame = stackTrace[i];
                                    String className = frame.getClassName();
                                    collections.Intrinsics.d(className, "getClassName(...)");
                                    if (yf.k_2.c0(className, "sun.reflect")) {
                                        break;
                                    }
                                    frames.add(frame);
                                }
                                String trace = builder.append(wc.m_2.Z(frames, "\n\t", null, null, null, 62)).toString();
                                String errorMessage = "* Instance creation error : could not create instance for '" + definition
                                        + "': " + trace;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "msg");
                                // Logs the full trace at ERROR level, then throws a8.g_2 with a
                                // shorter message and the original exception as cause. factory.b
                                // stays null, so a later call tries creation again.
                                logger.i2(xj.a_2.ERROR, errorMessage);
                                String failure = "Could not create instance for '" + definition + "'";
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failure, "msg");
                                throw new a8.g_2(failure, error);
                            }
                        } else if (value == null) {
                            throw new IllegalStateException("Single instance created couldn't return value");
                        }
                        // Caching the value makes later invocations skip creation and logging.
                        factory.b = value;
                    }
                    return kotlin.Unit.INSTANCE;
                }
                case 8: {
                    return releaseSharedNetworkCallback();
                }
                case 9: {
                    yf.i_2 regex = (yf.i_2) this.first;
                    String input = (String) this.second;
                    // Searches from index 0 of the input. Returns null when nothing matches;
                    // otherwise wraps the matcher and input in yf.g_2.
                    Matcher matcher = regex.x.matcher(input);
                    collections.Intrinsics.d(matcher, "matcher(...)");
                    if (!matcher.find(0)) {
                        return result;
                    }
                    return new yf.g_2(matcher, input);
                }
                default: {
                    // Removes the listener in second while holding tracker.c's lock. tracker.d()
                    // runs only when this call actually removed the listener and left the
                    // collection empty, so removing an unknown listener never triggers it.
                    z5.c_2 controller = (z5.c_2) this.first;
                    z5.a_2 listener = (z5.a_2) this.second;
                    a6.g_2 tracker = controller.a;
                    tracker.getClass();
                    synchronized (tracker.c) {
                        if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                            tracker.d();
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public BackgroundTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Casting to the generic T lets a checked Throwable be thrown without a throws clause. The
     * method always throws; its return type only lets the call site be written as a throw that
     * ends invoke().
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
