package kr.co.selrifen.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.bridge2.ActivityMarker
import app.bridge2.DoubleBackExitCallback
import app.bridge2.LoginUrls
import app.bridge2.clearFcmToken
import app.http.ApiConfig
import app.download.ui.MainContentBaseBinding
import app.main.flow.TabRequestTask
import app.main.flow.ExternalLaunchData
import app.main.flow.FunctionObserverWrapper
import app.main.flow.AppLifecycleObserver
import app.main.flow.MainActivityAction
import app.main.flow.DownloadStartLambda
import app.main.flow.FcmTokenCleanupLambda
import app.main.flow.OpenExternalUrlTask
import app.main.flow.SplashViewSuspendLambda
import app.network.checkMaintenance
import app.network.fetchAppVersion
import app.ui.topbar.MainTopBar
import app.ui.topbar.TopBarViewModel
import appui.DialogResult
import appui.NetworkHelper
import appui.networkErrorCoroutine
import appui.showDialogFull
import appui.showDialogWithDefaults
import appui.setValueIfChanged
import com.alrelix.android.ebs.R
import common.PopupState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.hybridbase.HybridFunctionFactory
import kr.co.selrifen.hybridfunction.ChangeBottomTabFunction
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.hybridfunction.SetEventDayFunction
import kr.co.selrifen.httpapiraw.RawAppVersion
import kr.co.selrifen.ui.error.ErrorActivity
import kr.co.selrifen.ui.error.ErrorTabletActivity
import navigation.TabState
import types.TabType

/**
 * The main screen (single task, see BaseActivity.onCreate): splash, top bar, the primary web view
 * with the portal main page, the tab/popup requests of PopupViewModel (MainActivityAction) and the
 * two-press exit (DoubleBackExitCallback).
 */
open class MainActivity : BaseWebActivity(), ActivityMarker {
    /** The tab state last applied (MainActivityAction 0). */
    @JvmField
    var updateState: TabState? = null

    /** Id of the last PopupState applied; older ones are ignored (MainActivityAction 3). */
    @JvmField
    var launchTimestamp: Long = 0L

    @JvmField
    var isPendingSplash: Boolean = true

    @JvmField
    var isPageLoading: Boolean = false

    @JvmField
    var isWebLoadPending: Boolean = false

    @JvmField
    var isRecreating: Boolean = false

    @JvmField
    var pendingIntentUri: Uri? = null

    @JvmField
    var mainBinding: MainContentBaseBinding? = null

    /** The top bar (MainActivityAction reads it under this name). */
    @JvmField
    var fcmHandler: MainTopBar? = null

    /** Tasks waiting for the splash to go (runAfterSplash). */
    val afterSplashTasks: ArrayList<() -> Any?> = ArrayList()

    override fun doCreate(savedInstanceState: Bundle?) {
        super.doCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<MainContentBaseBinding>(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        mainBinding = binding
        coroutineScope.launch(block = SplashViewSuspendLambda(this, null) as suspend CoroutineScope.() -> Unit)
        val topBar = MainTopBar(this)
        topBar.viewModel = getLazyStore().get(TopBarViewModel::class.java)
        topBar.attach(findViewById<FrameLayout>(R.id.top_bar_container), this)
        fcmHandler = topBar
        callbackRegistry?.addCallback(DoubleBackExitCallback(this))
        viewModel?.popupState?.observe(this, FunctionObserverWrapper(MainActivityAction(this, 3), 3))
        handleIntent(intent)
        // The start flow runs once the core service has started.
        val session = getNetworkSession()
        if (session != null) {
            session.lifecycle.addObserver(AppLifecycleObserver(session, this, 0))
        } else {
            startMainFlow()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun registerHybridFunctions(hybridInterface: EBSiHybridInterface) {
        // Registered first, so these win over the base ones of the same name.
        hybridInterface.registerHybridFunctionFactoryIfNotExist(HybridFunctionFactory.defaultFactory("changeBottomTab",
            ChangeBottomTabFunction::class.java, ChangeBottomTabFunction.Request::class.java) { MainActivityAction(this@MainActivity, 1).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(HybridFunctionFactory.defaultFactory("SetEventDay",
            SetEventDayFunction::class.java, SetEventDayFunction.Request::class.java) { MainActivityAction(this@MainActivity, 2).invoke(this) })
        super.registerHybridFunctions(hybridInterface)
    }

    /**
     * A link from outside (studyapp://notification?nextTab=&loginYn=&nextUrl=): opens its tab and
     * page, through the login page when loginYn is Y.
     */
    fun handleIntent(intent: Intent) {
        val uri = intent.data ?: return
        pendingIntentUri = uri
        val nextTab = uri.getQueryParameter("nextTab")?.let { name -> TabType.entries.firstOrNull { it.value == name } }
        val nextUrl = uri.getQueryParameter("nextUrl")
        val requireLogin = uri.getQueryParameter("loginYn") == "Y"
        val data = ExternalLaunchData(true, uri.getQueryParameter("ignorePopupYn"), nextTab ?: TabType.NONE, nextUrl, requireLogin, true)
        runAfterSplash { TabRequestTask(data, this, 2).invoke() }
    }

    /**
     * The start flow: the saved login back into LoginViewModel, the portal main page in the primary
     * web view, the splash goes; then, with a network, the maintenance notice, the app version, the
     * notification permission and a push token left from a gone login. Without a network the
     * download box opens (DownloadStartLambda).
     */
    fun startMainFlow() {
        setLoading(true)
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            initUserSession()
            loadPageWithHistory(LoginUrls.mainUrl(), false)
            hideSplash()
            if (!checkInternetAndRetry { coroutineScope.launch(block = DownloadStartLambda(it, null) as suspend CoroutineScope.() -> Unit) }) return@launch
            if (checkPmStatus()) return@launch
            checkAppVersion()
            requestPermissions(this@MainActivity)
            clearPendingFcmToken(this@MainActivity)
        }
    }

    /** The KEY_USER_INFO_* values that setUserInfo stored (BaseWebActivity.saveUserInfo) back into LoginViewModel. */
    suspend fun initUserSession() {
        val store = getSessionStore() ?: return
        val session = getNetworkSession() ?: return
        store.savedIdLive.setValueIfChanged(session.getString("KEY_USER_INFO_ID", ""))
        store.passwordLive.setValueIfChanged(session.getString("KEY_USER_INFO_PASSWORD", ""))
        store.plainIdLive.setValueIfChanged(session.getString("KEY_USER_INFO_PLAIN_ID", ""))
        store.totalIdLive.setValueIfChanged(session.getString("KEY_USER_INFO_TOTAL_ID", ""))
        store.autoLoginLive.setValueIfChanged(session.getString("KEY_USER_INFO_AUTO_LOGIN_YN", "") == "Y")
        store.autoLoginKeyLive.setValueIfChanged(session.getString("KEY_USER_INFO_AUTO_LOGIN_KEY", ""))
        store.errorLive.setValueIfChanged(session.getString("KEY_USER_INFO_SAVED_ID", ""))
        store.apiKeyLive.setValueIfChanged(session.getString("KEY_USER_INFO_API_KEY", ""))
    }

    /** True with a network; without one the message (showNetworkError), the check once more, then [offline]. */
    suspend fun checkInternetAndRetry(offline: ((MainActivity) -> Unit)?): Boolean {
        if (intentHelper.getConnectionState().first) return true
        showNetworkError(null)
        if (intentHelper.getConnectionState().first) return true
        offline?.invoke(this)
        return false
    }

    /** The no-network message (networkErrorCoroutine); [then] runs once it is closed. */
    suspend fun showNetworkError(then: ((MainActivity) -> Unit)?) {
        networkErrorCoroutine(this)
        then?.invoke(this)
    }

    /** True while the service is under maintenance (pmCheck): its notice shows on the error screen. */
    suspend fun checkPmStatus(): Boolean {
        if (getNetworkSession()?.checkMaintenance() == null) return false
        showErrorPage("SYSTEM_CHECK")
        return true
    }

    /**
     * The version the server offers (appVersionNew) is kept as NetworkSession.apiConfig for the
     * settings screen; when it is newer than this app's, its message shows (necsYn Y: forced).
     */
    suspend fun checkAppVersion() {
        val session = getNetworkSession() ?: return
        val record = try {
            (session.fetchAppVersion()?.takeIf { it.isSuccessful }?.body() as RawAppVersion?)?.result_set?.firstOrNull()
        } catch (e: Exception) {
            null
        } ?: return
        val newer = isNewerVersion(record.appVer, intentHelper.getVersionName())
        val forced = newer && record.necsYn == "Y"
        session.apiConfig = ApiConfig(newer && !forced, forced, record.downUrl)
        if (forced) {
            showDownloadUpdate(record.titleExp, record.verExp)
        } else if (newer) {
            showOptionalUpdate(record.titleExp, record.verExp, record.downUrl)
        }
    }

    /** A newer version that may wait: confirmed, its store page opens. */
    suspend fun showOptionalUpdate(title: String?, message: String?, storeUrl: String?) {
        if (showDialogWithDefaults(message, title = title) == DialogResult.CONFIRM) openStore(storeUrl)
    }

    /** A version that must be installed: its store page opens, then the app leaves (FcmTokenCleanupLambda). */
    suspend fun showDownloadUpdate(title: String?, message: String?) {
        showDialogFull(message, "확인", title = title)
        openStore(getNetworkSession()?.apiConfig?.storeUrl)
        coroutineScope.launch(block = FcmTokenCleanupLambda(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The store page (as the settings screen opens it), this package's when no URL is given. */
    fun openStore(storeUrl: String?) {
        val url = if (storeUrl.isNullOrBlank()) "market://details?id=" + packageName else storeUrl
        NetworkHelper.tryStartActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addCategory(Intent.CATEGORY_DEFAULT).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** After a login (loginComplete) the tab it asked for, or MAIN with the logged-out toast (checkAndNavigate). */
    override suspend fun changeTab(enabled: Boolean, tab: TabType, urls: Array<String>) {
        checkAndNavigate(this, enabled, tab, urls, null)
    }

    /** The error screen of the given page type (its answer goes to ActivityResultHandler 0), one at a time. */
    fun showErrorPage(pageType: String) {
        if (!errorShown.getAndSet(false)) return
        val page = if (this is MainTabletActivity) ErrorTabletActivity::class.java else ErrorActivity::class.java
        errorLauncher.launch(Intent(this, page).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).putExtra("EXTRA_ERROR_PAGE_TYPE", pageType))
    }

    fun loadPage(url: String) {
        loadPrimaryUrl(url)
    }

    /** Without history the page opens in a new primary web view. */
    fun loadPageWithHistory(url: String, keepHistory: Boolean) {
        if (keepHistory) {
            loadPrimaryUrl(url)
        } else {
            openPrimaryWebView(url, false)
        }
    }

    fun setLoading(loading: Boolean) {
        isPageLoading = loading
    }

    fun hideSplash() {
        isPendingSplash = false
        mainBinding?.splashBinding?.root?.visibility = View.GONE
        val tasks = ArrayList(afterSplashTasks)
        afterSplashTasks.clear()
        for (task in tasks) {
            task()
        }
    }

    fun runAfterSplash(task: () -> Any?) {
        if (isPendingSplash) {
            afterSplashTasks.add(task)
        } else {
            task()
        }
    }

    /** Leaves the main screen (KILL tab, the second back press). */
    fun onBackPressed2() {
        finish()
    }

    /** Closes the popups over the main page. */
    fun resetNavigation() {
        closeAllPopups(true)
    }

    /** The remaining tabs: the next page of the request, if any, loads in the primary web view. */
    fun handleNavigation(event: PopupState) {
        val urls = event.safeUrlList
        if (urls.isNotEmpty()) {
            val next = urls[0]
            event.safeUrlList = urls.subList(1, urls.size)
            loadPage(next)
        }
    }

    /** Before a forced logout the page is taken off the screen. */
    fun onPageDetached() {
        clearPrimaryWebView()
    }

    companion object {
        @JvmField
        val NO_FLAGS: Int = 0

        @JvmField
        val CLASS_INIT: Int = 0

        /** Loads the main page again in a new primary web view (LogoutTask 1). */
        @JvmStatic
        fun reloadWebViewOnRetry(activity: MainActivity) {
            activity.loadPageWithHistory(LoginUrls.mainUrl(), false)
        }

        /** The notification permission, asked while the app's notifications are off (API 33+). */
        @JvmStatic
        suspend fun requestPermissions(activity: MainActivity) {
            if (Build.VERSION.SDK_INT < 33 || activity.intentHelper.isChannelEnabled(null)) return
            activity.awaitPermissions(listOf(Manifest.permission.POST_NOTIFICATIONS),
                "EBSi 서비스를 이용하려면 접근 권한이 필요합니다.",
                "접근 권한이 없어 해당 기능을 사용할 수 없습니다.\n권한을 허용하려면 설정을 눌러주세요.")
        }

        /** A push token still registered while no login is saved is deleted on the server (clearFcmToken). */
        @JvmStatic
        suspend fun clearPendingFcmToken(activity: MainActivity) {
            val token = activity.getNetworkSession()?.getString("KEY_FCM_REGISTERED_TOKEN", "") ?: return
            val savedId = activity.getSessionStore()?.savedIdLive?.value as String?
            if (token.isNotBlank() && savedId.isNullOrBlank()) clearFcmToken(token, "", activity)
        }

        /** Opens [tab] with [urls] when logged in, else MAIN with a toast (OpenExternalUrlTask), once the splash is gone. */
        @JvmStatic
        suspend fun checkAndNavigate(activity: MainActivity, flag: Boolean, tab: TabType?, urls: Array<String>?, selection: ExternalLaunchData?) {
            activity.runAfterSplash(OpenExternalUrlTask(flag, selection, activity, tab ?: TabType.MAIN, urls ?: emptyArray()))
        }

        /** Whether version [offered] ("1.2.3") is above [current]; a missing or odd part counts as 0. */
        @JvmStatic
        fun isNewerVersion(offered: String?, current: String): Boolean {
            val a = offered.orEmpty().split('.').map { it.trim().toIntOrNull() ?: 0 }
            val b = current.split('.').map { it.trim().toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
                if (d != 0) return d > 0
            }
            return false
        }

        /** Reloads the page shown (LogoutTask 2). */
        @JvmStatic
        fun reloadWebView(activity: MainActivity) {
            activity.webViewHolder?.getWebView()?.reload()
        }
    }
}
