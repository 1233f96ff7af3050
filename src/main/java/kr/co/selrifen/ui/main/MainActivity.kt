package kr.co.selrifen.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.bridge2.ActivityMarker
import app.bridge2.DoubleBackExitCallback
import app.bridge2.LoginUrls
import app.download.ui.MainContentBaseBinding
import app.main.flow.TabRequestTask
import app.main.flow.ExternalLaunchData
import app.main.flow.FunctionObserverWrapper
import app.main.flow.AppLifecycleObserver
import app.main.flow.MainActivityAction
import app.main.flow.SplashViewSuspendLambda
import app.network.checkMaintenance
import app.ui.topbar.MainTopBar
import app.ui.topbar.TopBarViewModel
import com.alrelix.android.ebs.R
import common.PopupState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.hybridbase.HybridFunctionFactory
import kr.co.selrifen.hybridfunction.ChangeBottomTabFunction
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.hybridfunction.SetEventDayFunction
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

    /** The start flow: the portal main page in the primary web view, then the splash goes. */
    fun startMainFlow() {
        setLoading(true)
        loadPageWithHistory(LoginUrls.mainUrl(), false)
        hideSplash()
        // While the service is under maintenance (pmCheck) its notice shows on the error screen.
        coroutineScope.launch { if (getNetworkSession()?.checkMaintenance() != null) showErrorPage("SYSTEM_CHECK") }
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

        /** Reloads the page shown (LogoutTask 2). */
        @JvmStatic
        fun reloadWebView(activity: MainActivity) {
            activity.webViewHolder?.getWebView()?.reload()
        }
    }
}
