/*
 * Base activity for the app's screens. At construction it gets shared helpers and view models from
 * Koin, and it turns onCreate and onDestroy into fixed chains of overridable hooks whose super
 * calls are checked. It routes URLs to a custom tab, an external app, or an intent on the app's
 * internal-scheme action. onCreate first decides whether this instance should run at all; when it
 * relaunches or hands its intent over, it sets restarting and the lifecycle overrides then only
 * call super. isBusy is bridged through navigationObserver from onStart to onStop, and permission
 * requests suspend on a continuation.
 */
package kr.co.selrifen

import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import android.app.ActivityManager
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import app.bridge2.ActivityMarker
import app.bridge2.BackCallback
import app.bridge2.ConstantBooleanCallback
import app.bridge2.EmptyObserver
import app.bridge2.PermissionResultHandler
import app.bridge2.PopupViewModel
import app.bridge2.resetFlag
import app.bridge2.SubmitRequestCoroutine
import app.login.LoginViewModel
import app.main.flow.FunctionObserverWrapper
import appui.BackKeyAction
import appui.AppSettings
import appui.NetworkHelper
import appui.resetFontScale
import appui.showDialogWithDefaults
import appui.ToastHelper
import appui.urlEncode
import callbacks.CallbackRegistry
import com.alrelix.android.ebs.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kr.co.selrifen.ui.main.MainActivity
import org.koin.android.ext.android.getKoin
import scope.ActivityCoroutineScope
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * The three flags are fixed per subclass. initCallbackEnabled=false makes doCreate register a
 * ConstantBooleanCallback, observeLifecycle decides whether navigationObserver exists and is
 * wired, and forcePortrait makes beforeCreate pick an orientation.
 */
abstract class BaseActivity(
    val initCallbackEnabled: Boolean = true,
    val observeLifecycle: Boolean = true,
    val forcePortrait: Boolean = true
) : AppCompatActivity() {

    /**
     * Cancelled in onDestroy, after the hooks and super.onDestroy have run.
     */
    val rootJobHolder: Job = Job()
    /**
     * Both coroutine launchers in this class run here: the permission request in awaitPermissions
     * and resetFlag after a guarded launch.
     */
    @JvmField
    val coroutineScope: ActivityCoroutineScope = ActivityCoroutineScope(1, this)

    /** The same scope, under the name the Java callers use. */
    @JvmField
    val activityScope: ActivityCoroutineScope = coroutineScope

    /**
     * Replaced by a fresh Job in every beforeCreate, after the previous one is cancelled, and
     * cancelled again in onDestroy.
     */
    @JvmField
    var resultJob: Job = Job()
    /**
     * Registered in a field initializer so the registration happens before the activity is
     * started, which registerForActivityResult requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this))

    /**
     * Set by awaitPermissions to the continuation of the pending request, so other code can resume
     * it later; nothing here clears it.
     */
    @JvmField
    var permissionContinuation: CancellableContinuation<Any?>? = null

    /**
     * Resolved from Koin when the activity object is built and cast to the expected type, so a
     * missing or mismatched binding fails at construction.
     */
    @JvmField
    val intentHelper: NetworkHelper = getKoin()
        .get<Any>(NetworkHelper::class) as NetworkHelper

    @JvmField
    val toastHelper: ToastHelper = getKoin()
        .get<Any>(ToastHelper::class) as ToastHelper

    /**
     * Set to null in onDestroy, so later calls through it with ?. do nothing.
     */
    @JvmField
    var callbackRegistry: CallbackRegistry? = CallbackRegistry(PermissionResultHandler(this))

    /**
     * Held weakly and cleared in doDestroy; the viewModel getter returns null from then on, and
     * every use here checks for null.
     */
    val viewModelRef: java.lang.ref.WeakReference<PopupViewModel> =
        java.lang.ref.WeakReference(
            getKoin().get<Any>(PopupViewModel::class) as PopupViewModel
        )

    /**
     * Null when observeLifecycle is false, and set to null in doDestroy, so onStart and onStop
     * skip the busy bridge in both cases.
     */
    var navigationObserver: MediatorLiveData<Boolean?>? = if (observeLifecycle) MediatorLiveData() else null

    val sessionStoreRef: java.lang.ref.WeakReference<LoginViewModel> =
        java.lang.ref.WeakReference(
            getKoin().get<Any>(LoginViewModel::class) as LoginViewModel
        )

    /**
     * Lazy, so viewModelStore and the default factory are first read when getLazyStore is called,
     * not during construction.
     */
    val lazyStoreHolder = lazy { ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras) }

    /**
     * Each flag is reset to false just before its hook runs and must be set to true by the base
     * hook; onCreate and onDestroy throw superNotCalledError when an override skips super.
     */
    var beforeCreateCalled = false
    var doCreateCalled = false
    var afterCreateCalled = false
    var doDestroyCalled = false
    var afterDestroyCalled = false

    /**
     * True while this instance only exists to relaunch itself or to pass its intent to the running
     * main screen; onStart, onStop, onPause, onResume, onPostResume, onPostCreate and onDestroy
     * then only call super.
     */
    var restarting = false
    var dimView: View? = null
    var activityObserver: BackCallback? = null
    /**
     * Shared by launchWithCallback and canOpenPlayer, so a successful call to either blocks both
     * until launchGuard goes back to false.
     */
    @JvmField
    val launchGuard: AtomicBoolean = AtomicBoolean(false)
    /**
     * Built in init. setDimVisible adds it to callbackRegistry on show and releases it on hide,
     * and doDestroy releases and nulls it.
     */
    var permissionState: EmptyObserver? = null
    var backPressCallback: ConstantBooleanCallback? = null

    fun getLazyStore(): ViewModelProvider = lazyStoreHolder.value as ViewModelProvider

    fun getLoginViewModel(): LoginViewModel? = sessionStoreRef.get()

    val sessionStore: LoginViewModel?
        @JvmName("sessionStoreOrNull") get() = sessionStoreRef.get()

    val viewModel: PopupViewModel?
        get() = viewModelRef.get()

    /** The stores under the names Java and Kotlin callers call (a subclass may have its own viewModel). */
    fun getSessionStore(): LoginViewModel? = sessionStoreRef.get()

    /** The providers and the back-key registry under the names subclasses use. */
    val activityViewModelProvider: ViewModelProvider
        get() = getLazyStore()

    fun viewModelProvider(): ViewModelProvider = getLazyStore()

    val backPressDispatcher: CallbackRegistry?
        get() = callbackRegistry

    /** The loading dim goes (the busy flag's observer, LoadingResetJob's counterpart). */
    open fun hideLoading() {
        setDimVisible(false)
    }

    init {
        LinkedHashSet<Any>()
        permissionState = EmptyObserver(0)
    }

    /**
     * A URL goes to a custom tab only when it starts with http (https matches too) and contains
     * the SSO host substring. Every other URL, and any exception from the custom tab, goes to
     * openViewIntent.
     */
    fun openUrl(url: String): Boolean {
        // SSO pages open in a custom tab, everything else in an external app
        if (url.startsWith("http") && url.contains("sso.service.example")) {
            try {
                val pair = CustomTabsIntent.Builder().build()
                val uri = Uri.parse(url)
                val intent = pair.intent
                intent.data = uri
                startActivity(intent, pair.startAnimationBundle)
                return true
            } catch (e: Exception) {
                return openViewIntent(url)
            }
        }
        return openViewIntent(url)
    }

    /**
     * Returns true only when NetworkHelper.tryStartActivity reports that the view intent started.
     */
    fun openViewIntent(url: String): Boolean {
        val uri = Uri.parse(url)
        val intent = Intent("android.intent.action.VIEW", uri)
        intent.addCategory("android.intent.category.DEFAULT")
        // When no app resolves the intent, a toast is shown
        // and false is returned.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        val ok = NetworkHelper.tryStartActivity(this, intent)
        if (!ok) {
            toastHelper.showToast("실행 할 앱이 없습니다.")
            return false
        }
        return true
    }

    /**
     * Accepts only URIs with the app's internal scheme and a non-blank host. InternalSchemeIntent
     * gets the URI and host to fill the intent, and the result is whether the start succeeded; any
     * other URL returns false with no side effect.
     */
    fun handleInternalScheme(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri != null && uri.scheme == "ebsiapp") {
            val type = uri.host
            if (type != null && !type.isBlank()) {
                val block = InternalSchemeIntent(uri, type)
                val intent = Intent("com.alrelix.android.ebs.ACTION_INTERNAL_SCHEME")
                intent.addCategory("android.intent.category.DEFAULT")
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                block.invoke(intent)
                return NetworkHelper.tryStartActivity(this, intent)
            }
        }
        return false
    }

    /**
     * Uses the data query parameter of an external-scheme link as the target URL, and returns
     * false when it is missing, blank, or throws while being read.
     */
    fun handleExternalScheme(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri == null || uri.scheme != "ebsiapp-external") return false
        val encodedUrl: String? = try {
            uri.getQueryParameter("data")
        } catch (e: Exception) {
            Timber.tag("BaseActivity").e(e)
            null
        }
        if (encodedUrl == null || encodedUrl.isBlank()) return false
        // getQueryParameter already decodes once, so this is a second decoding: a value carrying
        // %252F becomes %2F after the first and "/" after this one. If decoding throws, the
        // once-decoded value is kept.
        val decodedUrl = runCatching { URLDecoder.decode(encodedUrl, "UTF-8") }.getOrDefault(encodedUrl)
        return openUrl(decodedUrl)
    }

    /**
     * The type query parameter names the real scheme and is required. When it is null or blank the
     * method returns false.
     */
    fun handleCnScheme(url: String): Boolean {
        val uri = Uri.parse(url)
        if (uri != null && uri.scheme == "cnebsiapp") {
            val type = uri.getQueryParameter("type")
            if (type == null || type.isBlank()) return false
            val intent = Intent("com.alrelix.android.ebs.ACTION_INTERNAL_SCHEME")
            intent.addCategory("android.intent.category.DEFAULT")
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            // Only the scheme changes, with underscores turned into hyphens: type=popup_web_view
            // gives scheme popup-web-view, and host, path and query are kept.
            intent.data = uri.buildUpon()
                .scheme(type.replace('_', '-'))
                .build()
            return NetworkHelper.tryStartActivity(this, intent)
        }
        return false
    }

    /**
     * Builds scheme?nextUrl=<encoded url>&parent=<encoded parent> and sends it through
     * handleInternalScheme, ignoring whether an activity started.
     */
    open fun openPopupWebView(url: String, parent: String) {
        if (AppSettings.instance == null) {
            AppSettings.instance = AppSettings()
        }
        val config = resources.configuration
        // The low four bits of screenLayout are compared with 4 and 3. tabletMode is 1 for either
        // value and 0 otherwise, and that picks the table variant of the popup host.
        val layout = config.screenLayout and 0xf
        val large = if (layout == 4) 1 else 0
        val xlarge = if (layout == 3) 1 else 0
        val tabletMode = large or xlarge
        Timber.d(null as String?, *arrayOfNulls<Any>(0))
        val scheme = if (tabletMode == 0) "ebsiapp://popup-web-view" else "ebsiapp://popup-web-view-table"
        val encodedUrl = url.urlEncode()
        val builder = StringBuilder()
        builder.append(scheme)
        builder.append("?nextUrl=")
        builder.append(encodedUrl)
        builder.append("&parent=")
        builder.append(parent.urlEncode())
        handleInternalScheme(builder.toString())
    }

    /**
     * openedSettings is simply BackKeyAction.CONFIRM, the dialog result that counts as agreement.
     * The continuation is resumed with an empty list on every path except the one that launches
     * the system request.
     */
    suspend fun requestPermissions(
        continuation: CancellableContinuation<Any?>,
        permissions: List<String>,
        rationale: String,
        rationale2: String
    ) {
        var openedSettings = BackKeyAction.CONFIRM

        // When everything is already granted, no dialog is shown and the caller resumes at once
        // with an empty list.
        val filtered = filterUngrantedPermissions(permissions)
        if (filtered.isEmpty()) {
            val c = if (continuation.isActive) continuation else null
            c?.resume(emptyList<String>())
            return
        }

        var permArray = emptyArray<String>()
        val first = filtered.first()
        // Only the first ungranted permission decides which dialog is shown. When it needs no
        // rationale, the rationale dialog is shown and confirming leads to the system request.
        if (!shouldShowRequestPermissionRationale(first)) {
            val dialog = showDialogWithDefaults(rationale)
            if (dialog == openedSettings) {
                permArray = filtered.toTypedArray()
                // Returns without resuming; the result reaches permissionLauncher's callback,
                // PermissionResultHandler.
                permissionLauncher.launch(permArray)
                return
            }
            // isActive is checked before each resume, so a continuation that was already cancelled
            // or completed is left alone.
            val c = if (continuation.isActive) continuation else null
            c?.resume(emptyList<String>())
            return
        }

        // permission was denied before: offer the app settings screen instead
        val dialog = showDialogWithDefaults(rationale2, "설정")
        // Confirming opens this package's details screen in system settings as a new task. The
        // caller is resumed with an empty list whether or not the screen opened.
        if (dialog == openedSettings) {
            val uri = Uri.fromParts("package", packageName, null)
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
            intent.addCategory("android.intent.category.DEFAULT")
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            NetworkHelper.tryStartActivity(this, intent)
        }
        val c = if (continuation.isActive) continuation else null
        c?.resume(emptyList<String>())
    }

    /**
     * Keeps, in input order, each permission whose ContextCompat.checkSelfPermission result is not
     * 0. Duplicates in the input stay duplicated.
     */
    fun filterUngrantedPermissions(permissions: List<String>): ArrayList<String> {
        val result = ArrayList<String>()
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != 0) {
                result.add(perm)
            }
        }
        return result
    }

    /**
     * Suspends until the continuation is resumed. The continuation is stored in
     * permissionContinuation, and SubmitRequestCoroutine is launched in coroutineScope with the
     * arguments; the resumed value is cast to List<String>.
     */
    suspend fun awaitPermissions(
        permissions: List<String>,
        rationale: String,
        rationale2: String
    ): List<String> = suspendCancellableCoroutine<Any?> { hVar ->
        permissionContinuation = hVar
        coroutineScope.launch(
            block = SubmitRequestCoroutine(this, hVar, permissions, rationale, rationale2) as suspend CoroutineScope.() -> Unit
        )
    } as List<String>

    /**
     * Looks up R.id.dim_control only while no view is cached, so a layout without it is searched
     * again on each call.
     */
    fun setDimVisible(visible: Boolean) {
        val view = dimView ?: findViewById<View?>(R.id.dim_control)
        dimView = view
        val observer = permissionState
        if (observer != null) {
            // Showing registers permissionState with callbackRegistry and hiding releases it. After
            // doDestroy both are null and this is skipped.
            if (visible) {
                callbackRegistry?.addCallback(observer)
            } else {
                observer.release()
            }
        }
        // 0 when shown and 8 when hidden. With no dim view this does nothing.
        dimView?.visibility = if (visible) 0 else 8
    }

    /**
     * For example, a MainActivity whose doCreate override skips super yields "Activity
     * MainActivity did not call through to super doCreate".
     */
    fun superNotCalledError(method: String): IllegalStateException {
        val msg = String.format(
            Locale.KOREA,
            "Activity %s did not call through to super %s",
            *Arrays.copyOf(arrayOf<Any?>(javaClass.simpleName, method), 2)
        )
        return IllegalStateException(msg)
    }

    /** The back key's last step when no handler takes it (BackCallback): a screen saves what it holds, then closes. */
    open fun saveSettings() = finish()

    /**
     * Final, and any exception thrown by the dispatcher's back handling is swallowed.
     */
    final override fun onBackPressed() {
        try {
            super.onBackPressed()
        } catch (_: Exception) {
        }
    }

    /**
     * resetFontScale runs after super on every configuration change and again in onCreate.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resetFontScale()
    }

    /**
     * Final, so subclasses hook in through beforeCreate, doCreate and doAfterCreate. beforeCreate
     * runs before super.onCreate, and the other two run after it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        if (this is ActivityMarker) {
            // An ActivityMarker screen that is not the root of its task still calls
            // super.onCreate, which the platform requires, then finishes. It starts a copy of its
            // intent with NEW_TASK and 134217728 added.
            if (!isTaskRoot) {
                // relaunch in its own task
                restarting = true
                super.onCreate(savedInstanceState)
                finish()
                val restartIntent = getIntent().clone() as Intent
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                restartIntent.addFlags(134217728)
                startActivity(restartIntent)
                return
            }
            val app = application
            var needRestart = false
            // Decides whether this MainActivity becomes the application's bound main screen. With
            // no bound task id (-1) it binds directly; when the ids match and the bound activity
            // is this one or has been collected, it counts as bound.
            if (app is EBSiApp && this is MainActivity) {
                if (app.taskId == -1) {
                    app.bindActivity(this)
                } else {
                    val existing = app.activityRef.get() as MainActivity?
                    var bound = false
                    if (app.taskId == this.taskId) {
                        if (existing == this) {
                            bound = true
                        } else if (existing == null) {
                            app.bindActivity(this)
                            bound = true
                        }
                    }
                    // When not bound and the reference has been collected, or the launcher
                    // lifecycle is missing or DESTROYED, this instance takes over the binding.
                    if (!bound) {
                        if (existing == null) {
                            app.bindActivity(this)
                        } else {
                            val launcherState = app.launcherRef.get() as LifecycleRegistry?
                            if (launcherState == null) {
                                app.bindActivity(this)
                            } else if (launcherState.currentState == Lifecycle.State.DESTROYED) {
                                app.bindActivity(this)
                            } else {
                                // hand the intent over to the running main activity
                                val am = app.getSystemService("activity") as? ActivityManager
                                am?.moveTaskToFront(app.taskId, 0)
                                // Otherwise the live main screen's task is brought to the front
                                // and handed a copy of this intent, or an empty Intent if the
                                // clone is not an Intent. This instance then finishes without
                                // running its hooks.
                                val newIntent = (this.intent.clone() as? Intent) ?: Intent()
                                existing.handleIntent(newIntent)
                                needRestart = true
                            }
                        }
                    }
                }
            }
            // For an ActivityMarker at the task root, needRestart alone sets restarting.
            this.restarting = needRestart
            if (needRestart) {
                super.onCreate(savedInstanceState)
                finish()
                return
            }
        } else {
            restarting = false
        }
        beforeCreateCalled = false
        beforeCreate(savedInstanceState)
        if (!beforeCreateCalled) throw superNotCalledError("beforeCreate")
        super.onCreate(savedInstanceState)
        resetFontScale()
        doCreateCalled = false
        doCreate(savedInstanceState)
        if (!doCreateCalled) throw superNotCalledError("doCreate")
        afterCreateCalled = false
        doAfterCreate()
        if (!afterCreateCalled) throw superNotCalledError("afterCreate")
    }

    /**
     * Adds isBusy as a source so its values are copied into navigationObserver. The observer tied
     * to this activity runs while the activity is started; on true it sets isBusy back to false
     * and calls hideLoading.
     */
    override fun onStart() {
        if (restarting) {
            super.onStart()
            return
        }
        super.onStart()
        if (observeLifecycle) {
            val nav = navigationObserver
            if (nav != null) {
                val vm = viewModel
                if (vm != null) {
                    val progress = vm.isBusy
                    if (progress != null) {
                        val obs = { value: Boolean? -> nav.value = value }
                        nav.addSource(progress, FunctionObserverWrapper(obs, 3))

                        val close = { value: Boolean -> if (value) { viewModel?.isBusy?.value = false; hideLoading() } }
                        nav.observe(this, FunctionObserverWrapper(close, 3))
                    }
                }
            }
        }
    }

    /**
     * Final. doDestroy must call super, and cookies are flushed to storage before super.onDestroy,
     * whose exceptions are printed and swallowed.
     */
    final override fun onDestroy() {
        if (restarting) {
            super.onDestroy()
            return
        }
        doDestroyCalled = false
        doDestroy()
        if (!doDestroyCalled) throw superNotCalledError("doDestroy")
        CookieManager.getInstance().flush()
        try {
            super.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        afterDestroyCalled = true
        // After super: the registry is dropped, the back callback added in beforeCreate is
        // removed, and both jobs are cancelled.
        callbackRegistry = null
        activityObserver?.remove()
        activityObserver = null
        resultJob.cancel(null)
        rootJobHolder.cancel(null)
        if (!afterDestroyCalled) throw superNotCalledError("afterDestroy")
    }

    /**
     * Clears the view model references, the dim view cache and navigationObserver. It releases and
     * nulls permissionState and backPressCallback, so setDimVisible after this only toggles a view
     * it no longer holds.
     */
    open fun doDestroy() {
        doDestroyCalled = true
        sessionStoreRef.clear()
        navigationObserver = null
        viewModelRef.clear()
        dimView = null
        permissionState?.release()
        permissionState = null
        backPressCallback?.release()
        backPressCallback = null
    }

    /**
     * Undoes onStart's wiring. addSource throws when the same LiveData is added again with a
     * different observer, so the source must be removed here before the next onStart adds it
     * again.
     */
    override fun onStop() {
        if (restarting) {
            super.onStop()
            return
        }
        if (observeLifecycle) {
            val vm = viewModel
            if (vm != null) {
                val progress = vm.isBusy
                if (progress != null) {
                    val nav = navigationObserver
                    if (nav != null) {
                        nav.removeSource(progress)
                    }
                }
            }
            navigationObserver?.removeObservers(this)
        }
        super.onStop()
    }

    override fun onPause() {
        if (restarting) {
            super.onPause()
            return
        }
        super.onPause()
        // Passing 0 for both animations means no transition animation plays when this screen is
        // paused.
        overridePendingTransition(0, 0)
    }

    final override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    final override fun onPostCreate(savedInstanceState: Bundle?) {
        if (restarting) {
            super.onPostCreate(savedInstanceState)
            return
        }
        super.onPostCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        if (restarting) {
            super.onResume()
            return
        }
        super.onResume()
    }

    override fun onPostResume() {
        if (restarting) {
            super.onPostResume()
            return
        }
        super.onPostResume()
    }

    final override fun onRestart() {
        super.onRestart()
    }

    open fun doAfterCreate() {
        afterCreateCalled = true
    }

    /**
     * Runs before super.onCreate. With forcePortrait, requestedOrientation is set to 4 when
     * tabletMode is 1 and to 1 otherwise, using the same screenLayout test as openPopupWebView.
     */
    open fun beforeCreate(savedInstanceState: Bundle?) {
        beforeCreateCalled = true
        if (forcePortrait) {
            if (AppSettings.instance == null) {
                AppSettings.instance = AppSettings()
            }
            val config = resources.configuration
            val layout = config.screenLayout and 0xf
            val large = if (layout == 4) 1 else 0
            val xlarge = if (layout == 3) 1 else 0
            val tabletMode = large or xlarge
            Timber.d(null as String?, *arrayOfNulls<Any>(0))
            this.requestedOrientation = if (tabletMode != 0) 4 else 1
        }
        resultJob.cancel(null)
        resultJob = Job()

        // Each create adds a new BackCallback to the platform dispatcher. It is kept in
        // activityObserver so onDestroy can remove it.
        val callback = BackCallback(this)
        onBackPressedDispatcher.addCallback(callback)
        activityObserver = callback
    }

    /**
     * When initCallbackEnabled is false, a ConstantBooleanCallback is added to callbackRegistry
     * and kept in backPressCallback, which doDestroy releases.
     */
    open fun doCreate(savedInstanceState: Bundle?) {
        doCreateCalled = true
        if (!initCallbackEnabled) {
            val check = ConstantBooleanCallback(0)
            callbackRegistry?.addCallback(check)
            backPressCallback = check
        }
    }

    /**
     * Only the caller that flips launchGuard from false to true runs action and then launches
     * resetFlag; every other call returns false without running it.
     */
    fun launchWithCallback(action: () -> Unit): Boolean {
        val first = launchGuard.compareAndSet(false, true)
        if (first) {
            action()
            coroutineScope.launch { resetFlag(this@BaseActivity) }
        }
        return first
    }

    companion object {
        const val FLAG_NONE = 0

        /**
         * The same launchGuard test as launchWithCallback, with no action. A true result from
         * either method makes the other return false until the guard is false again.
         */
        @JvmStatic
        fun canOpenPlayer(activity: BaseActivity): Boolean {
            val first = activity.launchGuard.compareAndSet(false, true)
            if (first) {
                activity.coroutineScope.launch { resetFlag(activity) }
            }
            return first
        }
    }
}
