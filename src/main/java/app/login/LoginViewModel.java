/*
 * Holds login state as a set of LiveData fields. It resolves the PopupViewModel session and the
 * NetworkSession from the global Koin container lazily, on first use, through ProviderFactory.
 * logout and clearSavedUserInfo both wipe cookies and reset fields. Only clearSavedUserInfo also
 * blanks the stored user-info settings, which saveUserInfo commits. Coroutines launched in this
 * scope run on the main dispatcher under job, which logout cancels and replaces.
 */
package app.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.bridge2.PopupViewModel;


import java.net.CookieManager;
import java.net.CookieStore;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;


import app.network.NetworkSession;

import appui.UiUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class LoginViewModel implements CoroutineScope, KoinComponent {
    /**
     * Resolved through ProviderFactory mode 0 on the first getSession call and cached afterwards.
     * cookiePrefsLazy does the same with mode 1 for the NetworkSession.
     */
    public final Lazy sessionLazy;
    public final Lazy cookiePrefsLazy;
    public MutableLiveData userIdLive;
    public MutableLiveData savedIdLive;
    public MutableLiveData passwordLive;
    public MutableLiveData plainIdLive;
    public MutableLiveData totalIdLive;
    public MutableLiveData autoLoginLive;
    public MutableLiveData autoLoginKeyLive;
    public MutableLiveData errorLive;
    public MutableLiveData apiKeyLive;
    public MutableLiveData resultLive;
    /**
     * Parent of every coroutine launched in this scope; cancelling it cancels them all. Job(null)
     * creates an active job with no parent.
     */
    public CompletableJob job = JobKt.Job(null);

    public final PopupViewModel getSession() {
        return (PopupViewModel) sessionLazy.getValue();
    }

    public final NetworkSession getPrefs() {
        return (NetworkSession) cookiePrefsLazy.getValue();
    }

    /** The same NetworkSession, under the name BaseWebActivity calls. */
    public final NetworkSession getNetworkSession() {
        return getPrefs();
    }

    public final void logout() {
        // Coroutines started while logged in, such as one posting an alarm count, are cancelled
        // before state is cleared. A new job is installed so the scope can still launch work
        // afterwards.
        job.cancel(null);
        job = JobKt.Job(null);
        // setValue goes through LiveData's main-thread check, so logout has to be called on the
        // main thread.
        getSession().newAlarmCount.setValue(0);
        CookieManager cookieManager = getPrefs().cookieManager;
        if (cookieManager != null) {
            CookieStore cookieStore = cookieManager.getCookieStore();
            if (cookieStore != null) {
                cookieStore.removeAll();
            }
        }
        // Current observers first see the cleared values on the existing objects. Then every field
        // is replaced by a new LiveData, so anything still observing the old objects gets no later
        // updates and must read the fields again.
        UiUtilsKt.setValueIfChanged(userIdLive, Boolean.FALSE);
        UiUtilsKt.setValueIfChanged(savedIdLive, "");
        UiUtilsKt.setValueIfChanged(passwordLive, "");
        UiUtilsKt.setValueIfChanged(plainIdLive, "");
        UiUtilsKt.setValueIfChanged(totalIdLive, "");
        UiUtilsKt.setValueIfChanged(autoLoginLive, Boolean.FALSE);
        UiUtilsKt.setValueIfChanged(autoLoginKeyLive, "");
        UiUtilsKt.setValueIfChanged(errorLive, "");
        UiUtilsKt.setValueIfChanged(apiKeyLive, "");
        resultLive = new MutableLiveData(null);
        userIdLive = new MutableLiveData(Boolean.FALSE);
        savedIdLive = new MutableLiveData("");
        passwordLive = new MutableLiveData("");
        plainIdLive = new MutableLiveData("");
        totalIdLive = new MutableLiveData("");
        autoLoginLive = new MutableLiveData(Boolean.FALSE);
        autoLoginKeyLive = new MutableLiveData("");
        errorLive = new MutableLiveData("");
        apiKeyLive = new MutableLiveData("");
    }

    /**
     * Clears cookies and saved credentials only. userIdLive, errorLive and job are left as they
     * are, so a logged-in session stays logged in.
     */
    public final void clearSavedUserInfo() {
        CookieManager cookieManager = getPrefs().cookieManager;
        if (cookieManager != null) {
            CookieStore cookieStore = cookieManager.getCookieStore();
            if (cookieStore != null) {
                cookieStore.removeAll();
            }
        }
        // Each stored setting is cleared, also when its live value is already empty (after logout or
        // before the stored values are loaded); the live value is set only when it changes.
        LiveData liveData = savedIdLive;
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        if (!Intrinsics.areEqual(liveData.getValue(), "")) {
            ((MutableLiveData) liveData).setValue("");
        }
        getPrefs().putSetting("KEY_USER_INFO_ID", "");
        LiveData liveData2 = passwordLive;
        Intrinsics.checkNotNullParameter(liveData2, "<this>");
        if (!Intrinsics.areEqual(liveData2.getValue(), "")) {
            ((MutableLiveData) liveData2).setValue("");
        }
        getPrefs().putSetting("KEY_USER_INFO_PASSWORD", "");
        LiveData liveData3 = plainIdLive;
        Intrinsics.checkNotNullParameter(liveData3, "<this>");
        if (!Intrinsics.areEqual(liveData3.getValue(), "")) {
            ((MutableLiveData) liveData3).setValue("");
        }
        getPrefs().putSetting("KEY_USER_INFO_PLAIN_ID", "");
        LiveData liveData4 = totalIdLive;
        Intrinsics.checkNotNullParameter(liveData4, "<this>");
        if (!Intrinsics.areEqual(liveData4.getValue(), "")) {
            ((MutableLiveData) liveData4).setValue("");
        }
        getPrefs().putSetting("KEY_USER_INFO_TOTAL_ID", "");
        LiveData liveData5 = autoLoginLive;
        Boolean bool = Boolean.FALSE;
        Intrinsics.checkNotNullParameter(liveData5, "<this>");
        if (!Intrinsics.areEqual(liveData5.getValue(), bool)) {
            ((MutableLiveData) liveData5).setValue(bool);
        }
        // The stored auto-login setting becomes an empty string, while its live value becomes
        // FALSE.
        getPrefs().putSetting("KEY_USER_INFO_AUTO_LOGIN_YN", "");
        LiveData liveData6 = autoLoginKeyLive;
        Intrinsics.checkNotNullParameter(liveData6, "<this>");
        if (!Intrinsics.areEqual(liveData6.getValue(), "")) {
            ((MutableLiveData) liveData6).setValue("");
        }
        getPrefs().putSetting("KEY_USER_INFO_AUTO_LOGIN_KEY", "");
        LiveData liveData7 = apiKeyLive;
        Intrinsics.checkNotNullParameter(liveData7, "<this>");
        if (!Intrinsics.areEqual(liveData7.getValue(), "")) {
            ((MutableLiveData) liveData7).setValue("");
        }
        getPrefs().putSetting("KEY_USER_INFO_API_KEY", "");
    }

    /**
     * Neither Lazy is resolved here, so Koin only has to be started before the first getSession or
     * getPrefs call.
     */
    public LoginViewModel() {
        ProviderFactory providerFactory = new ProviderFactory(this, 0);
        this.sessionLazy = LazyKt.lazy(providerFactory);
        ProviderFactory providerFactory2 = new ProviderFactory(this, 1);
        this.cookiePrefsLazy = LazyKt.lazy(providerFactory2);
        Boolean bool = Boolean.FALSE;
        this.userIdLive = new MutableLiveData(bool);
        this.savedIdLive = new MutableLiveData("");
        this.passwordLive = new MutableLiveData("");
        this.plainIdLive = new MutableLiveData("");
        this.totalIdLive = new MutableLiveData("");
        this.autoLoginLive = new MutableLiveData(bool);
        this.autoLoginKeyLive = new MutableLiveData("");
        this.errorLive = new MutableLiveData("");
        this.apiKeyLive = new MutableLiveData("");
        // resultLive starts with no value set, unlike the other fields, which start with FALSE or
        // an empty string.
        this.resultLive = new MutableLiveData();
    }

    /**
     * The user info settings, stored one by one as they change, are written to disk together.
     */
    public final void saveUserInfo() {
        getPrefs().prefs.edit().commit();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // this.job is read on each call, so coroutines launched after logout join the replacement
        // job.
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        CompletableJob job = this.job;
        return mainDispatcher.plus(job);
    }

    @Override
    public final Koin getKoin() {
        // Uses the same global container that ProviderFactory queries.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
