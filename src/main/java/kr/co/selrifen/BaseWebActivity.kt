/*
 * Hosts the hybrid web screens: a primary web view, a hidden web view and a stack of popup web
 * views, each paired with a SessionViewModel and registered with HybridInterface so page script
 * calls reach the registered hybrid functions. Web views are created by openPrimaryWebView and
 * openPopup, which inflate a layout, build a lifecycle owner, then call createWebViewInfo. They
 * are closed through closeWebView, removePopup and removeWebView, which unregister, release and
 * drop them from sessionViewModelPairs and popups. setCurrentWebView decides which web view takes
 * touch and the back key. The class also registers the FCM token with the server, stores login
 * data, and checks storage and data network before downloads run.
 */
package kr.co.selrifen

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.bridge2.ActivityResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.google.firebase.messaging.FirebaseMessaging
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import com.alrelix.android.ebs.R
import org.koin.android.ext.android.getKoin

import appui.DialogResult
import common.UiUtil

import app.download.ui.IncludePopupWebview2Binding
import app.download.ui.IncludePopupWebviewBinding
import app.download.ui.IncludePrimaryLoadingBinding
import app.download.ui.IncludePrimaryWebviewBinding
import app.download.ui.WebViewHelperBaseBinding

import app.bridge.JsCallback
import event.NotificationSubscriber

import java.io.File
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import json.JsonUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.selrifen.hybridbase.HybridFunctionFactory
import kr.co.selrifen.hybridbase.HybridInterface
import kr.co.selrifen.hybridcustomevent.OpenSystemAlarmEvent
import kr.co.selrifen.hybridfunction.CameraCallFunction
import kr.co.selrifen.hybridfunction.ChangeBottomTabFunction
import kr.co.selrifen.hybridfunction.CheckDataNetworkFunction
import kr.co.selrifen.hybridfunction.CheckSavedIdFunction
import kr.co.selrifen.hybridfunction.CheckSystemAlarmFunction
import kr.co.selrifen.hybridfunction.CloseKeyboardFunction
import kr.co.selrifen.hybridfunction.DownloadFileFunction
import kr.co.selrifen.hybridfunction.DownloadFunction
import kr.co.selrifen.hybridfunction.DownloadMp3Function
import kr.co.selrifen.hybridfunction.DownloadMp3StatusFunction
import kr.co.selrifen.hybridfunction.DownloadStatusFunction
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import kr.co.selrifen.hybridfunction.EvalToParentFunction
import kr.co.selrifen.hybridfunction.FileUploadFunction
import kr.co.selrifen.hybridfunction.HasCameraFunction
import kr.co.selrifen.hybridfunction.InterWinCloseFunction
import kr.co.selrifen.hybridfunction.InterWinOpenFunction
import kr.co.selrifen.hybridfunction.InterWinRefreshFunction
import kr.co.selrifen.hybridfunction.LoginCompleteFunction
import kr.co.selrifen.hybridfunction.LogoutCompleteFunction
import kr.co.selrifen.hybridfunction.OpenMoviePlayerFunction
import kr.co.selrifen.hybridfunction.OpenMp3PlayerFunction
import kr.co.selrifen.hybridfunction.OpenPlayerFunction
import kr.co.selrifen.hybridfunction.OpenSystemAlarmFunction
import kr.co.selrifen.hybridfunction.OuterWinOpenFunction
import kr.co.selrifen.hybridfunction.PlayLessonFunction
import kr.co.selrifen.hybridfunction.SendCustomEventFunction
import kr.co.selrifen.hybridfunction.SetBackKeyEnableFunction
import kr.co.selrifen.hybridfunction.SetMyNewCntFunction
import kr.co.selrifen.hybridfunction.SetUserInfoFunction
import kr.co.selrifen.hybridfunction.ShareMessageFunction
import kr.co.selrifen.hybridfunction.ShowToastMessageFunction
import kr.co.selrifen.hybridfunction.VoiceRecordFunction
import kr.co.selrifen.hybridfunction.VoiceUploadFunction
import kr.co.selrifen.hybridfunction.oldscheme.CameraCallOldSchemeFunction
import kr.co.selrifen.hybridfunction.oldscheme.HomeOldSchemeFunction
import kr.co.selrifen.hybridfunction.oldscheme.MunhangPlayOldSchemeFunction
import kr.co.selrifen.hybridfunction.oldscheme.WebviewCloseOldSchemeFunction
import kr.co.selrifen.jallarel.HybridWebChromeClient

import timber.log.Timber

import app.bridge2.BackKeyPressedHandler
import app.bridge2.HybridFunctionRegistrar
import app.bridge2.HybridHandler
import app.bridge2.downloadFile
import app.bridge2.permissionCheckCoroutine
import chooser.ChooserHost
import app.bridge2.ViewVisibilityUpdater
import app.bridge2.WebActivityAction
import app.jallarel.web.WebViewVisibility
import kotlin.jvm.internal.Ref
import app.network.fetchDeleteAppInfo
import app.network.fetchInsertAppInfo

import app.network.NetworkSession

import eventbus.EventBus

import okhttp3.OkHttpClient

import org.json.JSONException
import org.json.JSONObject

import player.PlayerState

import appui.AppSettings
import network.NetworkType
import util.SchemeQueue
import types.TabType

import version.VersionFormatter

import app.jallarel.web.JallaRelClient
import app.jallarel.web.JallaRelHolder
import app.jallarel.web.SessionViewModel

import touch.TouchIgnoreController

/**
 * ownContent is false for a screen whose page is its popup window (PopupWebViewActivity): it
 * finishes once its windows close, as the holdKeyguard screens (the download box) do. Every web
 * screen leaves back to its pages and handlers (BaseActivity's initCallbackEnabled stays on).
 */
abstract class BaseWebActivity(
    ownContent: Boolean = true,
    holdKeyguard: Boolean = false,
    fullscreen: Boolean = false,
    setStatusBarBlack: Boolean = true,
    lockPortrait: Boolean = true,
    lockLandscape: Boolean = true,
) : BaseActivity(observeLifecycle = setStatusBarBlack, forcePortrait = lockPortrait), JsCallback, NotificationSubscriber.Listener, ChooserHost {
    /**
     * True when holdKeyguard is set or ownContent is false; onAllPopupsClosed finishes the
     * activity only when this is true.
     */
    val finishWhenPopupsClosed: Boolean = holdKeyguard || !ownContent
    /**
     * Taken from the fullscreen argument; when true, every primary web view gets the fixed name
     * "PRIMARY" instead of one with a counter in it.
     */
    val fixedPrimaryName: Boolean = fullscreen
    /**
     * Taken from the lockLandscape argument; onWebReady drains the pending scheme queue only when
     * this is true.
     */
    val handleSchemesOnReady: Boolean = lockLandscape

    /**
     * Static helpers so Java callers can reach suspend and default-argument members.
     */
    companion object {
        /**
         * One client shared by every instance, with connect, read and write timeouts of 30 seconds
         * each.
         */
        @JvmField
        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(30_000L, TimeUnit.MILLISECONDS)
            .readTimeout(30_000L, TimeUnit.MILLISECONDS)
            .writeTimeout(30_000L, TimeUnit.MILLISECONDS)
            .build()

        /** Called as BaseWebActivity.registerFcmToken(activity) (login complete): the current token first. */
        @JvmStatic
        suspend fun registerFcmToken(activity: BaseWebActivity) {
            // The fetch must come first: it stores the fresh token that syncFcmToken then reads
            // back through getFcmToken.
            activity.fetchFcmToken()
            activity.syncFcmToken()
        }

        /** openPopup as Java calls it with its defaults (mask bit 1: no parent). */
        @JvmStatic
        fun openUrlWithDefaults(activity: BaseWebActivity, url: String, parent: String?, mask: Int): JallaRelHolder? =
            activity.openPopup(url, if (parent == null || mask and 2 != 0) "" else parent)

        /** closeWebView as Java calls it, with its defaults. */
        @JvmStatic
        fun closeWebViewWithDefaults(activity: BaseWebActivity, webViewInfo: JallaRelHolder?, mask: Int): Boolean =
            activity.closeWebView(webViewInfo)
    }

    /** The image upload's target path and the camera's output Uri under the names the Kotlin tasks use. */
    var pendingUploadPath: String?
        get() = pendingImageRequest
        set(value) { pendingImageRequest = value }

    /**
     * Alias of captureImageUri, as pendingUploadPath is of pendingImageRequest; both read and
     * write the same backing field.
     */
    var uploadedFileUri: Uri?
        get() = captureImageUri
        set(value) { captureImageUri = value }

    /** Set again when the error screen returns, so a connection error shows it at most once at a time. */
    @JvmField
    val errorShown: AtomicBoolean = AtomicBoolean(true)

    /**
     * Holder for the error view's container, set and read outside the shown methods.
     */
    @JvmField
    var errorContainer: FrameLayout? = null

    /** Results go to ActivityResultHandler: 0 error screen, 1 the stored callback, 2 camera, 3 image picker, 4 player. */
    @JvmField
    val errorLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    /**
     * Each launcher is registered while the activity is constructed, which the result API requires
     * to happen before the activity is started.
     */
    @JvmField
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * Index 2 in the ActivityResultHandler list above: camera results.
     */
    @JvmField
    val fallbackLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    /**
     * Index 3: image picker results.
     */
    @JvmField
    val imageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 3))

    /**
     * Index 4: player results.
     */
    @JvmField
    val playerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 4))

    /** Asks FCM for the current token and stores it as the recent one (syncFcmToken registers that). */
    suspend fun fetchFcmToken() {
        // Turns the callback-based Firebase task into a suspend call; a failed task resumes with
        // null instead of throwing.
        val token = suspendCancellableCoroutine<String?> { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }
        // A null or blank token leaves the stored token untouched, so syncFcmToken then works with
        // the previous value.
        if (!token.isNullOrBlank()) {
            getNetworkSession()?.storeFcmToken(token)
        }
    }

    /** The session the page's tasks use; null once the activity let it go. */
    fun observeLifecycle(): NetworkSession? = getNetworkSession()

    /** The web view whose hybrid calls are being answered (the one shown). */
    fun hybridHolder(): JallaRelHolder? = getCurrentWebViewInfo()

    /** Runs the task in the activity's scope and waits for it. */
    suspend fun runTask(task: suspend () -> Unit) {
        // join suspends the caller until the task finishes, yet the task runs in activityScope, so
        // cancelling that scope also ends it.
        activityScope.launch { task() }.join()
    }

    fun navigateTo(url: String) {
        // Goes through openPopup, so scheme links are dispatched and other URLs open as a popup
        // with the default parent.
        openPopup(url)
    }

    /** The page logged out: the web views' cookies go. */
    fun logoutWebView(webViewInfo: JallaRelHolder) {
        // reload is false, so clearing the cookies does not recreate the activity.
        clearCookies(false)
    }

    /** After a logout the main tab shows, unless the page logged out on an exception. */
    fun finishLogout(exception: Boolean) {
        // Only a normal logout moves to the main tab with a refresh; a logout on an exception
        // leaves the screen where it is.
        if (!exception) {
            openTab(TabType.MAIN, true)
        }
    }

    /** JsCallback: the script runs in the web view shown. */
    override fun evaluate(script: String?) {
        (getCurrentWebViewInfo() ?: webViewHolder)?.getWebView()?.evaluateJavascript(script ?: "", null)
    }

    /**
     * The back key handler of the current web view; setCurrentWebView releases and replaces it,
     * and doDestroy releases it.
     */
    var backKeyCallback: BackKeyPressedHandler? = null

    /**
     * 바닥(primary) webView 정보
     */
    @JvmField
    var webViewHolder: JallaRelHolder? = null

    /**
     * The container views are looked up lazily with findViewById on first use and cached here;
     * doDestroy clears the overlay, hidden and primary ones.
     */
    var overlayContainer: ViewGroup? = null
    /**
     * Holds the web view named with the "HIDDEN" prefix; clearHiddenWebView empties and hides it.
     */
    var hiddenContainer: FrameLayout? = null
    /**
     * Holds the primary web view layout; openPrimaryWebView clears it and inflates a new one.
     */
    var primaryContainer: FrameLayout? = null
    /**
     * Holds the loading layout whose helper binding is handed to the primary web view's lifecycle
     * owner.
     */
    var primaryLoadingContainer: FrameLayout? = null

    /**
     * The web view that asked to open the system notification settings; onPostResume answers it
     * once with the channel state and then drops it.
     */
    @JvmField
    var systemAlarmHolderRef: WeakReference<JallaRelHolder>? = null

    /**
     * Backing fields for pendingUploadPath and uploadedFileUri.
     */
    @JvmField var pendingImageRequest: String? = null
    @JvmField var captureImageUri: Uri? = null

    /**
     * The NetworkSession is taken from Koin once, at construction, and held weakly;
     * getNetworkSession casts it back and returns null once doDestroy has cleared it.
     */
    val networkSessionRef: WeakReference<Any?> =
        WeakReference(getKoin().get<Any>(NetworkSession::class))

    /**
     * Weak, so a released holder does not stay alive only because it was current;
     * getCurrentWebViewInfo reads it.
     */
    var currentWebViewRef: WeakReference<JallaRelHolder?> = WeakReference(null)

    /**
     * 현재 떠 있는 모든 webView와 그 lifecycle owner
     */
    @JvmField
    val sessionViewModelPairs: ArrayList<Pair<JallaRelHolder, SessionViewModel>> = ArrayList()

    /**
     * overlay에 떠 있는 popup webView와 그 root view
     */
    val popups: ArrayList<Pair<JallaRelHolder, View>> = ArrayList()

    /**
     * Closing a window goes through onCloseWindow, so a subclass override also applies to closes
     * made through this handler.
     */
    val closeWindowHandler: (JallaRelHolder) -> Unit = { webViewInfo -> onCloseWindow(webViewInfo) }

    /**
     * Set by the caller before one of the launchers below starts; the launcher that returns
     * invokes it once and clears it.
     */
    @JvmField
    var pendingResultCallback: WeakReference<((Int, Intent?) -> Unit)?> = WeakReference(null)

    /**
     * Weakly held callbacks run by closeWebView with the holder before it is closed.
     */
    val closeListeners: ArrayList<WeakReference<(JallaRelHolder) -> Unit>> = ArrayList()

    val fileUploadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pendingResultCallback.get()?.invoke(result.resultCode, result.data)
        // Clearing after the call means a later result cannot reach a callback that was already
        // answered; the four launchers below do the same.
        pendingResultCallback.clear()
    }
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pendingResultCallback.get()?.invoke(result.resultCode, result.data)
        pendingResultCallback.clear()
    }
    val takeVideoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pendingResultCallback.get()?.invoke(result.resultCode, result.data)
        pendingResultCallback.clear()
    }
    val voiceUploadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pendingResultCallback.get()?.invoke(result.resultCode, result.data)
        pendingResultCallback.clear()
    }
    val voiceRecordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pendingResultCallback.get()?.invoke(result.resultCode, result.data)
        pendingResultCallback.clear()
    }

    val isFirstLoad = AtomicBoolean(true)

    /** Set once the page's hybrid interface reports ready (onWebReady). */
    var isWebReady = false

    /** The page's file chooser: permissions first, then the chooser intent; its result goes to callback. */
    override fun startChooser(permissions: List<String>, intent: Intent, callback: (Int, Intent) -> Unit) {
        // Runs in activityScope so the permission requests can suspend; permissionCheckCoroutine
        // receives the intent and callback so it can start the chooser after the check.
        activityScope.launch { permissionCheckCoroutine(this@BaseWebActivity, permissions, callback, intent) }
    }

    /** The ebsiapp:// links the Java callers hand on: BaseActivity routes them (handleInternalScheme). */
    fun handleAppScheme(url: String): Boolean = handleInternalScheme(url)

    /**
     * Started from each web view's download listener; the download itself runs on the IO
     * dispatcher, not on the main thread.
     */
    fun startDownload(url: String, contentDisposition: String, mimeType: String) {
        activityScope.launch(Dispatchers.IO) {
            getNetworkSession()?.downloadFile(url, contentDisposition, mimeType)
        }
    }

    /**
     * 서버에 등록된 FCM token을 현재 token으로 갱신
     */
    suspend fun syncFcmToken() {
        // Without a session or with a blank token nothing is sent and the registered token is left
        // as it is.
        val session = getNetworkSession() ?: return
        val token = session.getFcmToken()
        if (token.isBlank()) {
            return
        }
        val registeredSession = getNetworkSession()
        val registeredToken: String? =
            if (registeredSession != null) registeredSession.getString("KEY_FCM_REGISTERED_TOKEN", "") else null
        // A token registered before and different from the current one is deleted on the server
        // for the saved user id. For example, registered "A" and current "B" deletes "A"; a blank
        // or missing registered token skips the delete.
        if (registeredToken != token && registeredToken != null && !registeredToken.isBlank()) {
            val userSession = getNetworkSession()
            val userId = if (userSession != null) userSession.getString("KEY_USER_INFO_ID", "") else ""
            getNetworkSession()?.fetchDeleteAppInfo(registeredToken, userId)
        }
        val insertSession = getNetworkSession()
        // The insert reads the token from the session again instead of using the local value.
        val response = if (insertSession != null) insertSession.fetchInsertAppInfo(insertSession.getFcmToken()) else null
        // On success the current token becomes the registered one; on failure the registered token
        // is set to "", so the next sync inserts again without deleting anything.
        if (response != null && response.isSuccessful()) {
            getNetworkSession()?.put("KEY_FCM_REGISTERED_TOKEN", token)
        } else {
            getNetworkSession()?.put("KEY_FCM_REGISTERED_TOKEN", "")
        }
    }

    fun openUrl(url: String, title: String) {
        super.openUrl(url)
    }

    /**
     * Maps each page-side function name to its function class, request class and a configuration
     * block; the configurations build a HybridFunctionRegistrar or HybridHandler with an index,
     * whose behaviour lies in those classes. Subclasses may override this to add or change
     * functions.
     */
    open fun registerHybridFunctions(hybridInterface: EBSiHybridInterface) {
        val companion = HybridFunctionFactory.Companion
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("setMyNewCnt",
            SetMyNewCntFunction::class.java, SetMyNewCntFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 0).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("interWinOpen",
            InterWinOpenFunction::class.java, InterWinOpenFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 2).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("loginComplete",
            LoginCompleteFunction::class.java, LoginCompleteFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 13).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("logoutComplete",
            LogoutCompleteFunction::class.java, LogoutCompleteFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 23).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("outerWinOpen",
            OuterWinOpenFunction::class.java, OuterWinOpenFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 24).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("interWinOpen",
            InterWinOpenFunction::class.java, InterWinOpenFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 25).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("interWinClose",
            InterWinCloseFunction::class.java, InterWinCloseFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 26).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("setBackKeyEnable",
            SetBackKeyEnableFunction::class.java, SetBackKeyEnableFunction.Request::class.java) { setBiConsumer { info, request ->
                // the page takes the back key (ebsibackkeypressed with its tag) while enabled
                info.active = !(request as SetBackKeyEnableFunction.Request).enableYn
                // The tag is stored in the holder's pendingRequests under the function's class
                // name, the same keying that onPostResume uses to read the OpenSystemAlarmFunction
                // callback name.
                info.pendingRequests?.set(SetBackKeyEnableFunction::class.java.name, request.tag) } })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("evalToParent",
            EvalToParentFunction::class.java, EvalToParentFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 27).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("sendCustomEvent",
            SendCustomEventFunction::class.java, SendCustomEventFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 28).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("closeKeyboard",
            CloseKeyboardFunction::class.java, CloseKeyboardFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 11).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("showToastMessage",
            ShowToastMessageFunction::class.java, ShowToastMessageFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 21).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("changeBottomTab",
            ChangeBottomTabFunction::class.java, ChangeBottomTabFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 29).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("cameraCall",
            CameraCallFunction::class.java, CameraCallFunction.Request::class.java) { HybridHandler(this@BaseWebActivity, 0).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("hasCamera",
            HasCameraFunction::class.java, HasCameraFunction.Request::class.java) { HybridHandler(this@BaseWebActivity, 4).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("voiceRecord",
            VoiceRecordFunction::class.java, VoiceRecordFunction.Request::class.java) { HybridHandler(this@BaseWebActivity, 9).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("voiceUpload",
            VoiceUploadFunction::class.java, VoiceUploadFunction.Request::class.java) { HybridHandler(this@BaseWebActivity, 13).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("shareMessage",
            ShareMessageFunction::class.java, ShareMessageFunction.Request::class.java) { HybridHandler(this@BaseWebActivity, 17).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("fileUpload",
            FileUploadFunction::class.java, FileUploadFunction.Request::class.java) { HybridHandler(this@BaseWebActivity, 20).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("openPlayer",
            OpenPlayerFunction::class.java, OpenPlayerFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 1).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("openMp3Player",
            OpenMp3PlayerFunction::class.java, OpenMp3PlayerFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 3).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("openMoviePlayer",
            OpenMoviePlayerFunction::class.java, OpenMoviePlayerFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 4).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("download",
            DownloadFunction::class.java, DownloadFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 5).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("downloadStatus",
            DownloadStatusFunction::class.java, DownloadStatusFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 6).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("downloadMp3",
            DownloadMp3Function::class.java, DownloadMp3Function.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 7).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("downloadMp3Status",
            DownloadMp3StatusFunction::class.java, DownloadMp3StatusFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 8).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("checkDataNetwork",
            CheckDataNetworkFunction::class.java, CheckDataNetworkFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 9).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("setUserInfo",
            SetUserInfoFunction::class.java, SetUserInfoFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 10).invoke(this) })
        // Registered with an empty configuration block, unlike the other names.
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("interWinRefresh",
            InterWinRefreshFunction::class.java, InterWinRefreshFunction.Request::class.java) { })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("checkSavedId",
            CheckSavedIdFunction::class.java, CheckSavedIdFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 12).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("playLesson",
            PlayLessonFunction::class.java, PlayLessonFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 14).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("downloadFile",
            DownloadFileFunction::class.java, DownloadFileFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 15).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("openSystemAlarm",
            OpenSystemAlarmFunction::class.java, OpenSystemAlarmFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 16).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("checkSystemAlarm",
            CheckSystemAlarmFunction::class.java, CheckSystemAlarmFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 17).invoke(this) })
        // The names from here to the end use the underscore or single-word form of the older
        // scheme functions.
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("camera_call",
            CameraCallOldSchemeFunction::class.java, CameraCallOldSchemeFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 18).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("munhang_play",
            MunhangPlayOldSchemeFunction::class.java, MunhangPlayOldSchemeFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 19).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("webview_close",
            WebviewCloseOldSchemeFunction::class.java, WebviewCloseOldSchemeFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 20).invoke(this) })
        hybridInterface.registerHybridFunctionFactoryIfNotExist(companion.defaultFactory("home",
            HomeOldSchemeFunction::class.java, HomeOldSchemeFunction.Request::class.java) { HybridFunctionRegistrar(this@BaseWebActivity, 22).invoke(this) })
    }

    /**
     * 마지막 popup부터 차례로 모두 닫음
     */
    fun closeAllPopups(skipFinish: Boolean) {
        // Each pass closes the last popup; closeWebView leads to removePopup, which takes it out
        // of popups, so the loop ends when the list is empty. skipFinish is passed on so
        // onAllPopupsClosed can be suppressed.
        while (true) {
            val list = popups
            val lastIndex = list.size - 1
            if (lastIndex < 0) {
                return
            }
            val entry: Pair<JallaRelHolder, View>? =
                if (lastIndex >= 0 && lastIndex < list.size) list[lastIndex] else null
            if (entry != null) {
                val webViewInfo: JallaRelHolder? = entry.first
                if (webViewInfo != null) {
                    closeWebView(webViewInfo, false, skipFinish)
                }
            }
        }
    }

    /**
     * Hides and empties the hidden container, then removes every sessionViewModelPairs entry whose
     * name starts with "HIDDEN".
     */
    fun clearHiddenWebView() {
        var layout = hiddenContainer
        if (layout == null) {
            layout = findViewById(R.id.hidden_webview_container)
        }
        hiddenContainer = layout
        if (layout != null) {
            layout.visibility = View.GONE
            layout.removeAllViews()
            // removeWebView drops only the first match per call, so the loop repeats until it
            // reports that nothing matched.
            while (removeWebView { it.name.startsWith("HIDDEN") }) {
            }
        }
    }

    /**
     * Tears down the primary web view: it is unregistered from HybridInterface and released first,
     * then its views go, then every "PRIMARY" entry is removed from sessionViewModelPairs, and
     * finally the loading layout is hidden and emptied.
     */
    fun clearPrimaryWebView() {
        val webViewInfo = webViewHolder
        if (webViewInfo != null) {
            HybridInterface.removeWebViewInfo(webViewInfo)
            webViewInfo.release()
        }
        var layout = primaryContainer
        if (layout == null) {
            layout = findViewById(R.id.primary_content)
        }
        primaryContainer = layout
        if (layout != null) {
            layout.visibility = View.GONE
            layout.removeAllViews()
            // webViewHolder is reset only when the container was found; otherwise it keeps
            // pointing at the released holder.
            webViewHolder = null
            while (removeWebView { it.name.startsWith("PRIMARY") }) {
            }
        }
        var loadingLayout = primaryLoadingContainer
        if (loadingLayout == null) {
            loadingLayout = findViewById(R.id.primary_loading)
        }
        primaryLoadingContainer = loadingLayout
        if (loadingLayout != null) {
            loadingLayout.visibility = View.GONE
            loadingLayout.removeAllViews()
        }
    }

    /**
     * Returns false for a null holder or a primary one, since the primary is not closed here. A
     * hidden one is cleared and returns !ignoreHidden; any other name is removed as a popup and
     * returns true.
     */
    fun closeWebView(webViewInfo: JallaRelHolder?, ignoreHidden: Boolean = false, skipFinish: Boolean = false): Boolean {
        if (webViewInfo != null) {
            // The live listeners are collected before any runs, so listeners that have been
            // garbage collected are skipped.
            val listeners = closeListeners.mapNotNull { it.get() }
            for (listener in listeners) {
                listener(webViewInfo)
            }
            val name = webViewInfo.name
            if (name.startsWith("HIDDEN")) {
                clearHiddenWebView()
                return !ignoreHidden
            }
            if (!name.startsWith("PRIMARY")) {
                if (webViewInfo.startUrl == "NO_PARENT") {
                    removePopup(webViewInfo, skipFinish)
                    return true
                }
                removePopup(webViewInfo, skipFinish)
                return true
            }
        }
        return false
    }

    /**
     * Wires a web view into the hybrid layer and returns its holder: a new EBSiHybridInterface
     * gets the hybrid functions, and the web view client and chrome client share that interface.
     * Settings and the user agent are applied before the first load.
     */
    fun createWebViewInfo(
        owner: SessionViewModel,
        webView: WebView,
        url: String,
        parentName: String,
        name: String,
        keepCurrent: Boolean
    ): JallaRelHolder {
        val hybridInterface = EBSiHybridInterface(applicationContext, webView)
        registerHybridFunctions(hybridInterface)
        val webViewClient = JallaRelClient(owner, hybridInterface)
        // The chrome client gets the activity's lifecycle as a LifecycleRegistry; the cast fails
        // if the activity's lifecycle is of another type.
        val chromeClient = HybridWebChromeClient(lifecycle as LifecycleRegistry, this, this, hybridInterface)
        val webViewSettings = webView.settings
        // The settings enable JavaScript, DOM storage, the database and multiple windows, turn off
        // zoom and form or password saving, fix text zoom at 100 percent, and let media play
        // without a user gesture.
        webViewSettings.defaultTextEncodingName = "utf-8"
        webViewSettings.javaScriptEnabled = true
        webViewSettings.builtInZoomControls = false
        webViewSettings.databaseEnabled = true
        webViewSettings.displayZoomControls = false
        webViewSettings.setSupportZoom(false)
        webViewSettings.builtInZoomControls = false
        webViewSettings.useWideViewPort = true
        webViewSettings.textZoom = 100
        webViewSettings.domStorageEnabled = true
        webViewSettings.javaScriptCanOpenWindowsAutomatically = true
        webViewSettings.loadWithOverviewMode = true
        webViewSettings.mediaPlaybackRequiresUserGesture = false
        webViewSettings.setSupportMultipleWindows(true)
        webViewSettings.savePassword = false
        webViewSettings.saveFormData = false
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        webViewSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Every download the page starts is handed to startDownload, which runs it through the
        // session on the IO dispatcher.
        webView.setDownloadListener { downloadUrl, _, contentDisposition, mimeType, _ ->
            startDownload(downloadUrl, contentDisposition, mimeType)
        }

        val versionInfo = " EbsiVersion/" + intentHelper.getVersionName()
        val release = Build.VERSION.RELEASE
        // The OS release string goes through VersionFormatter with the argument 2, and its
        // formatted value is used in the user agent.
        val osVersion = VersionFormatter(release, 2).format().value
        val osVersionInfo = " EbsiOsVersion/$osVersion"
        if (AppSettings.instance == null) {
            AppSettings.instance = AppSettings()
        }
        // A LARGE or XLARGE screen layout counts as a tablet and adds the "PAD" device type; any
        // other size adds "PHONE".
        val isXLarge = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
            Configuration.SCREENLAYOUT_SIZE_XLARGE
        val isTablet = ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
            Configuration.SCREENLAYOUT_SIZE_LARGE) || isXLarge
        Timber.d("isTablet=%s", isTablet)
        val deviceTypeInfo = " EbsiDeviceType/" + (if (!isTablet) "PHONE" else "PAD")
        val session = getNetworkSession()
        val uuidInfo = " EbsiUuid/" +
            (if (session != null) session.getString("KEY_UUID", defaultProvider = { UUID.randomUUID().toString() }) else "")
        val appVersionInfo = " app_v" + intentHelper.versionCode
        // The default user agent is extended with tokens for app version name, OS type, OS
        // version, device type, UUID and version code, each starting with a space so they stay
        // separate fields.
        val userAgent = webViewSettings.userAgentString + versionInfo + " EbsiOsType/ANDROID" + osVersionInfo +
            deviceTypeInfo + uuidInfo + appVersionInfo
        webViewSettings.userAgentString = userAgent

        if (AppSettings.instance == null) {
            AppSettings.instance = AppSettings()
        }
        // user agent는 인코딩된 키로 저장
        val sharedPreferences: SharedPreferences? =
            getSharedPreferences(NetworkSession.wrapKey("core_service", false), Context.MODE_PRIVATE)
        // Both the preferences file name and the key go through NetworkSession.wrapKey, with
        // different flags, before use.
        val userAgentKey = NetworkSession.wrapKey("KEY_USER_AGENT", true)
        // The stored value is the full user agent wrapped in a fixed prefix and suffix; code that
        // reads it back has to strip both.
        val saltedUserAgent = "Oo_" + userAgent + "_oO"
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            editor.putString(userAgentKey, saltedUserAgent)
            editor.apply()
        }

        val webViewInfo = JallaRelHolder(
            name,
            parentName,
            webView,
            webViewClient,
            chromeClient,
            hybridInterface,
            owner,
            lifecycle as LifecycleRegistry
        )
        // The pair is added before setCurrentWebView runs, because that method walks
        // sessionViewModelPairs to set which web view ignores touch.
        sessionViewModelPairs.add(Pair(webViewInfo, owner))
        // With keepCurrent true the new web view loads without taking touch or the back key, for
        // example a primary reloaded behind open popups.
        if (!keepCurrent) {
            setCurrentWebView(webViewInfo)
        }
        // A transparent background so the layout behind the web view shows until the page paints.
        webView.setBackgroundColor(0)
        // Registration with HybridInterface happens before loadUrl so the page's first calls can
        // already find this holder.
        HybridInterface.addWebViewInfo(this, webViewInfo)
        webViewInfo.getWebView()?.loadUrl(url)
        webViewInfo.clientRef.get()?.showLoading()

        // For this one page address the activity unregisters from the EventBus, then subscribes to
        // the crop-edit message so onNotify can reload the page with the edited file path.
        if (url.startsWith("https://aibot.example/hsc")) {
            EventBus.getInstance().unregister(this)
            EventBus.getInstance().subscribers.add(
                NotificationSubscriber(this, this, "NOTIFI_MSG_UPLOAD_CROP_EDIT_OK", this)
            )
        }
        return webViewInfo
    }

    /**
     * Does nothing unless both the user id and the token are non-blank; the server call runs in
     * activityScope without waiting for it.
     */
    fun unregisterFcmToken(userId: String?, token: String?) {
        if (userId != null && !userId.isBlank() && token != null && !token.isBlank()) {
            activityScope.launch {
                getNetworkSession()?.fetchDeleteAppInfo(token, userId)
            }
        }
    }

    /**
     * 모바일 데이터 사용 여부를 확인한 뒤 block을 실행
     */
    suspend fun runWithDataNetworkCheck(block: suspend () -> Unit) {
        // With the data network setting at ALL the block runs at once, with no connection check.
        val allowedNetwork = viewModel?.dataNetworkSetting?.value
        if (allowedNetwork == NetworkType.ALL) {
            block()
            return
        }
        val connectionState = intentHelper.getConnectionState()
        val first = connectionState.first
        val second = connectionState.second
        // Both connection flags set runs the block directly.
        if (first && second) {
            block()
            return
        }
        // When the first flag is false, an alert is shown and the block does not run. The only
        // remaining case, first true and second false, goes to the confirm dialog below.
        if (!first || second) {
            activityScope.launch {
                UiUtil.alertNetworkUnavailable(this@BaseWebActivity)
            }
            return
        }
        val result = UiUtil.confirm(
            this,
            "LTE / 3G \ub124\ud2b8\uc6cc\ud06c\ub85c \ub2e4\uc6b4\ub85c\ub4dc \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c? [\ud655\uc778] \ubc84\ud2bc\uc744 \ub204\ub974\uba74 \u201c\uc124\uc815 > \ub370\uc774\ud130 \ub124\ud2b8\uc6cc\ud06c \uc0ac\uc6a9\uff02\ucc28\ub2e8\uc774 \ud574\uc81c\ub429\ub2c8\ub2e4."
        )
        // Any answer but POSITIVE drops the block without changing the setting.
        if (result != DialogResult.POSITIVE) {
            return
        }
        val networkData = viewModel?.dataNetworkSetting
        if (networkData != null) {
            // Accepting stores ALL as the data network setting, so later checks skip the dialog,
            // and then runs the block.
            UiUtil.update(networkData, NetworkType.ALL)
        }
        block()
    }

    /**
     * Runs the block in activityScope after the storage check and then the data network check; if
     * either is refused in its dialog, the block never runs.
     */
    fun runCoroutine(block: suspend CoroutineScope.() -> Unit) {
        activityScope.launch {
            runWithStorageCheck {
                runWithDataNetworkCheck {
                    block()
                }
            }
        }
    }

    /**
     * 저장된 다운로드 경로가 없으면 내장 메모리 사용 여부를 확인한 뒤 block을 실행
     */
    suspend fun runWithStorageCheck(block: suspend () -> Unit) {
        // The block runs at once only when the stored download path equals the absolute path of
        // one of the app's external download directories.
        val session = getNetworkSession()
        val downloadPath = if (session != null) session.getDownloadPath() else null
        val externalFilesDirs: Array<File?> = getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)
        var matchedDir: File? = null
        for (dir in externalFilesDirs) {
            if ((dir?.absolutePath) == downloadPath) {
                matchedDir = dir
                break
            }
        }
        if (matchedDir != null) {
            block()
            return
        }
        val result = UiUtil.confirm(
            this,
            "\uc678\uc7a5 \uba54\ubaa8\ub9ac\uac00 \uac10\uc9c0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ub0b4\uc7a5 \uba54\ubaa8\ub9ac\ub85c \ub2e4\uc6b4\ub85c\ub4dc \ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?"
        )
        // A refusal leaves the stored path unchanged and skips the block.
        if (result != DialogResult.POSITIVE) {
            return
        }
        val storageData = viewModel?.downloadPath
        if (storageData != null) {
            // Accepting switches the download path to NetworkSession.defaultDownloadPath before
            // the block runs.
            UiUtil.update(storageData, NetworkSession.defaultDownloadPath)
        }
        block()
    }

    fun getNetworkSession(): NetworkSession? {
        // null once the weak reference is cleared, which doDestroy does; callers use safe calls
        // for that reason.
        return networkSessionRef.get() as NetworkSession?
    }

    fun getCurrentWebViewInfo(): JallaRelHolder? {
        return currentWebViewRef.get()
    }

    /**
     * Linear scan of sessionViewModelPairs; returns the first holder with exactly this name, or
     * null.
     */
    fun findWebViewHolder(name: String): JallaRelHolder? {
        for (entry in sessionViewModelPairs) {
            if (entry.first.name == name) {
                return entry.first
            }
        }
        return null
    }

    /**
     * Builds the SessionViewModel for a web view. It keeps only weak references to the web view
     * and the helper binding, so the owner does not keep them alive after the layout is removed.
     */
    fun createLifecycleOwner(webView: WebView, view: View, helper: WebViewHelperBaseBinding): SessionViewModel {
        val webViewRef = WeakReference(webView)
        val helperRef = WeakReference(helper)
        // The release action lives in a Ref so the lambda that runs it can also null it; a second
        // call then does nothing, and loading is stopped and the helper hidden only once.
        val releaseAction = Ref.ObjectRef<(() -> Unit)?>(); releaseAction.element = {
            webViewRef.get()?.stopLoading()
            helperRef.get()?.root?.visibility = View.GONE
        }
        return SessionViewModel(
            view as? TouchIgnoreController,
            ViewVisibilityUpdater(helperRef, 0),
            WebViewVisibility(helperRef, webViewRef),
            ViewVisibilityUpdater(helperRef, 1),
            { webViewRef.get()?.setBackgroundColor(0); webViewRef.get()?.reload() },
            WebActivityAction(this, 0),
            { releaseAction.element?.invoke(); releaseAction.element = null; Unit }
        )
    }

    /**
     * Handles the crop-edit notification: reads "filepath" from the JSON message and reloads the
     * current web view with the user id and file path as query values.
     */
    override fun onNotify(message: String?) {
        val viewModel = getLoginViewModel()
        var map: Map<*, *>? = null
        // A blank saved id is treated the same as a missing one and ends up as an empty user id.
        var userId: String? = viewModel?.savedIdLive?.value as String?
        if (userId == null || userId.isBlank()) {
            userId = null
        }
        (getLoginViewModel()?.passwordLive?.value as String?)?.isBlank()
        // The message is cast to String without a null check.
        val json = message as String
        var filePath = ""
        if (userId == null) {
            userId = ""
        }
        // A parse failure is only logged; filePath then stays "" and the page is still reloaded.
        try {
            map = JsonUtil.toMap(JSONObject(json))
        } catch (e: JSONException) {
            Timber.e(e)
        }
        if (map != null) {
            filePath = map["filepath"] as String
        }
        // Both values are URL-encoded as form data; for example a user id "a b" is sent as "a+b".
        val popUrl = "https://aibot.example/hsc?usd=" + URLEncoder.encode(userId, "utf-8") +
            "&active=Y&filepath=" + URLEncoder.encode(filePath, "utf-8")
        getCurrentWebViewInfo()?.getWebView()?.loadUrl(popUrl)
        getCurrentWebViewInfo()?.clientRef?.get()?.showLoading()
    }

    /**
     * Adds a popup holder: it resolves the parent name, creates the holder as current, and appends
     * it with its root view to popups.
     */
    fun addPopupWebView(
        parent: String,
        url: String,
        owner: SessionViewModel,
        view: View,
        webView: WebView
    ): JallaRelHolder {
        val list = popups
        // A popup opened with the parent "NO_PARENT" while others are open starts a new stack, so
        // all open popups are closed first; skipFinish is true, so the screen does not finish in
        // between.
        val isNewRoot = list.size > 0 && parent == "NO_PARENT"
        if (isNewRoot) {
            closeAllPopups(true)
        }
        // The parent is the given name when non-blank, otherwise the current web view's name,
        // otherwise "NO_PARENT".
        val parentName: String = if (!parent.isBlank()) {
            parent
        } else if (getCurrentWebViewInfo() != null) {
            getCurrentWebViewInfo()?.name ?: "NO_PARENT"
        } else {
            "NO_PARENT"
        }
        // The popup name is "P", a counter value, "-" and the parent name; for example counter 5
        // under "PRIMARY3YRAMIRP" gives "P5-PRIMARY3YRAMIRP".
        val webViewInfo = createWebViewInfo(
            owner, webView, url, parentName,
            if ("".isBlank()) "P" + JallaRelHolder.sessionCounter.getAndIncrement() + "-" + parentName else "",
            false
        )
        list.add(Pair(webViewInfo, view))
        if (!isNewRoot) {
            list.size
        }
        return webViewInfo
    }

    /**
     * Reuses the existing primary web view when it has both a client and a web view; otherwise a
     * new primary is built.
     */
    fun loadPrimaryUrl(url: String) {
        val client = webViewHolder?.clientRef?.get()
        val webView = webViewHolder?.getWebView()
        if (client != null && webView != null) {
            webView.loadUrl(url)
            // A "javascript:" URL only runs script in the page, so no loading indicator is shown
            // for it.
            if (!url.startsWith("javascript:", ignoreCase = true)) {
                client.showLoading()
            }
            return
        }
        // keepCurrent is true when any web view already exists, so a newly built primary stays
        // behind open popups instead of taking focus.
        openPrimaryWebView(url, !sessionViewModelPairs.isEmpty())
    }

    /**
     * Delegates to the view model, which shows the tab's content.
     */
    fun openTab(tab: TabType, refresh: Boolean) {
        viewModel?.showPopup(tab, refresh)
    }

    /**
     * A disabled change falls back to the main tab, refreshed, and the given URLs are not used.
     */
    open suspend fun changeTab(enabled: Boolean, tab: TabType, urls: Array<String>) {
        if (enabled) {
            viewModel?.showPopup(tab, true, *urls)
        } else {
            viewModel?.showPopup(TabType.MAIN, true)
        }
    }

    /**
     * Cookies are cleared asynchronously; with reload the activity is recreated only after the
     * clear completes.
     */
    open fun clearCookies(reload: Boolean) {
        HybridInterface.clearCookieAsync(this) {
            if (reload) {
                recreate()
            }
        }
    }

    /**
     * Called through closeWindowHandler; subclasses may close differently.
     */
    open fun onCloseWindow(webViewInfo: JallaRelHolder) {
        closeWebView(webViewInfo)
    }

    /**
     * Called by removePopup when the last popup closes, unless skipFinish was set.
     */
    open fun onAllPopupsClosed() {
        if (finishWhenPopupsClosed) {
            finish()
        }
    }

    /** The pages' login flag (userIdLive). */
    fun setLoginState(loggedIn: Boolean) {
        // Does nothing when there is no login view model.
        getLoginViewModel()?.let { UiUtil.update(it.userIdLive, loggedIn) }
    }

    /**
     * Undoes a login: the registered FCM token is deleted on the server for the saved id and reset
     * to "", the alarm count goes to 0, the login flag goes false, the saved user info is cleared
     * and persisted, and the player is stopped.
     */
    open fun clearLoginData() {
        val userId: String? = getLoginViewModel()?.savedIdLive?.value as String?
        val session = getNetworkSession()
        unregisterFcmToken(userId, if (session != null) session.getString("KEY_FCM_REGISTERED_TOKEN") else null)
        getNetworkSession()?.put("KEY_FCM_REGISTERED_TOKEN", "")
        val viewModel = getLoginViewModel()
        if (viewModel != null) {
            viewModel.getSession().newAlarmCount.value = 0
            UiUtil.update(viewModel.userIdLive, false)
            viewModel.clearSavedUserInfo()
            viewModel.launch {
                viewModel.saveUserInfo()
            }
        }
        this.viewModel?.playerState?.value = PlayerState.STOP
    }

    /**
     * Writes each supplied login value to its LiveData and its session key. Null or empty strings
     * are skipped, and a value equal to the current one is not written again.
     */
    open fun saveUserInfo(
        userId: String?,
        password: String?,
        plainId: String?,
        totalId: String?,
        autoLogin: Boolean?,
        autoLoginKey: String?,
        saveId: Boolean?,
        apiKey: String?
    ) {
        val viewModel = getLoginViewModel()
        if (viewModel != null) {
            UiUtil.update(viewModel.userIdLive, true)
            if (userId != null && userId.length != 0) {
                val data = viewModel.savedIdLive
                if (data.value != userId) {
                    data.value = userId
                    viewModel.getNetworkSession().put("KEY_USER_INFO_ID", userId)
                }
            }
            if (password != null && password.length != 0) {
                val data = viewModel.passwordLive
                if (data.value != password) {
                    data.value = password
                    viewModel.getNetworkSession().put("KEY_USER_INFO_PASSWORD", password)
                }
            }
            if (plainId != null && plainId.length != 0) {
                val data = viewModel.plainIdLive
                if (data.value != plainId) {
                    data.value = plainId
                    viewModel.getNetworkSession().put("KEY_USER_INFO_PLAIN_ID", plainId)
                }
            }
            if (totalId != null && totalId.length != 0) {
                val data = viewModel.totalIdLive
                if (data.value != totalId) {
                    data.value = totalId
                    viewModel.getNetworkSession().put("KEY_USER_INFO_TOTAL_ID", totalId)
                }
            }
            if (autoLogin != null) {
                val data = viewModel.autoLoginLive
                if (data.value != autoLogin) {
                    data.value = autoLogin
                    // The flag is stored as "Y" or "N" rather than as a boolean.
                    viewModel.getNetworkSession().put("KEY_USER_INFO_AUTO_LOGIN_YN", if (autoLogin) "Y" else "N")
                }
            }
            if (autoLoginKey != null && autoLoginKey.length != 0) {
                val data = viewModel.autoLoginKeyLive
                if (data.value != autoLoginKey) {
                    data.value = autoLoginKey
                    viewModel.getNetworkSession().put("KEY_USER_INFO_AUTO_LOGIN_KEY", autoLoginKey)
                }
            }
            // The saved id is written only when plainId is also given: plainId when saveId is
            // true, otherwise "", which clears it.
            if (saveId != null) {
                if (plainId != null && plainId.length != 0) {
                    val savedId = if (!saveId) "" else plainId
                    UiUtil.update(viewModel.errorLive, savedId)
                    viewModel.getNetworkSession().put("KEY_USER_INFO_SAVED_ID", savedId)
                }
            }
            if (apiKey != null && apiKey.length != 0) {
                val data = viewModel.apiKeyLive
                if (data.value != apiKey) {
                    data.value = apiKey
                    viewModel.getNetworkSession().put("KEY_USER_INFO_API_KEY", apiKey)
                }
            }
            // All changed values are persisted together in the view model's coroutine after the
            // individual updates.
            viewModel.launch {
                viewModel.saveUserInfo()
            }
        }
    }

    /**
     * 대기 중인 scheme url을 하나씩 처리
     */
    fun handlePendingSchemes(queue: SchemeQueue) {
        // Takes the first URL off the queue and dispatches it by prefix. If a scheme handler
        // returns true, processing stops and the rest stays queued for a later call; otherwise the
        // method recurses on what remains.
        if (!queue.urls.isEmpty()) {
            val size = queue.urls.size
            val url = queue.urls[0]
            queue.urls = queue.urls.subList(1, size)
            // "ebsiapp-external" must be checked before "ebsiapp", since every URL with the longer
            // prefix also starts with the shorter one.
            if (url.startsWith("ebsiapp-external")) {
                if (handleExternalScheme(url)) {
                    return
                }
            } else if (url.startsWith("cnebsiapp")) {
                if (handleCnScheme(url)) {
                    return
                }
            } else if (url.startsWith("ebsiapp")) {
                if (handleAppScheme(url)) {
                    return
                }
            } else {
                // A URL without a known scheme opens as a popup, and processing then goes on with
                // the next queued URL.
                openPopup(url)
            }
            handlePendingSchemes(queue)
            return
        }
    }

    /**
     * Scheme URLs are handed to their handlers and return null, checked in the same prefix order
     * as handlePendingSchemes. Any other URL opens as a popup in the overlay container, which is
     * null when that container is missing.
     */
    fun openPopup(url: String, parent: String = "", useAlternateLayout: Boolean = false): JallaRelHolder? {
        if (url.startsWith("ebsiapp-external")) {
            handleExternalScheme(url)
            return null
        }
        if (url.startsWith("cnebsiapp")) {
            handleCnScheme(url)
            return null
        }
        if (url.startsWith("ebsiapp")) {
            handleAppScheme(url)
            return null
        }
        var group = overlayContainer
        if (group == null) {
            group = findViewById(R.id.overlay_content)
        }
        overlayContainer = group
        if (group != null) {
            // The alternate flag chooses the second popup layout; both branches then create the
            // lifecycle owner and holder in the same way.
            if (useAlternateLayout) {
                val binding = DataBindingUtil.inflate<IncludePopupWebview2Binding>(
                    layoutInflater, R.layout.include_popup_webview2, group, true
                )
                group.visibility = View.VISIBLE
                val rootView = binding.root
                val webView = binding.popupWebView
                return addPopupWebView(parent, url, createLifecycleOwner(webView, rootView, binding.webviewHelper), rootView, webView)
            }
            val binding = DataBindingUtil.inflate<IncludePopupWebviewBinding>(
                layoutInflater, R.layout.include_popup_webview, group, true
            )
            group.visibility = View.VISIBLE
            val rootView = binding.root
            val webView = binding.popupWebView
            return addPopupWebView(parent, url, createLifecycleOwner(webView, rootView, binding.webviewHelper), rootView, webView)
        }
        return null
    }

    /**
     * Every tracked web view is paused before the activity itself pauses.
     */
    override fun onPause() {
        for (entry in sessionViewModelPairs) {
            entry.first.getWebView()?.onPause()
        }
        super.onPause()
    }

    /**
     * Resumes each web view, then runs the scripts that were queued while the activity was in the
     * background.
     */
    override fun onPostResume() {
        super.onPostResume()
        val withPendingScripts = sessionViewModelPairs.map { it.first }.filter { webViewInfo ->
            webViewInfo.getWebView()?.onResume()
            !webViewInfo.pendingCallbacks.isEmpty()
        }
        for (webViewInfo in withPendingScripts) {
            val hybridInterface = webViewInfo.getHybridInterface()
            if (hybridInterface != null) {
                val scripts = ArrayList<String>()
                val pendingScripts = webViewInfo.pendingCallbacks
                // The scripts are copied and the queue cleared before any runs, so scripts queued
                // again during the run are kept for the next resume instead of changing the list
                // being iterated.
                scripts.addAll(pendingScripts)
                pendingScripts.clear()
                for (script in scripts) {
                    hybridInterface.invokeJavascriptCode(script)
                }
            }
        }
        // When the system alarm settings were opened from a page, that page receives the
        // "ebsiopensystemalarm" event with the channel's current enabled state and its stored
        // callback name; the reference is then dropped so this happens once.
        val reference = systemAlarmHolderRef
        if (reference != null) {
            val webViewInfo = reference.get()
            if (webViewInfo != null) {
                val channelId = getString(R.string.ebsi_fcm_notification_channel_id)
                val enabled = intentHelper.isChannelEnabled(channelId)
                val extras = webViewInfo.pendingRequests
                val callbackName = if (extras != null) extras[OpenSystemAlarmFunction::class.java.name] as String? else null
                webViewInfo.getHybridInterface()?.fireNamedEvent(
                    "ebsiopensystemalarm", OpenSystemAlarmEvent(enabled, callbackName)
                )
                systemAlarmHolderRef?.clear()
            }
        }
        systemAlarmHolderRef = null
    }

    /**
     * Replaces the primary web view: the old holder is unregistered and released, the old
     * "PRIMARY" entries are removed, and both containers are shown and refilled before the new
     * holder is created.
     */
    fun openPrimaryWebView(url: String, keepCurrent: Boolean) {
        val layout = primaryContainer
        primaryContainer = layout ?: findViewById(R.id.primary_content)
        val loadingLayout = primaryLoadingContainer
        primaryLoadingContainer = loadingLayout ?: findViewById(R.id.primary_loading)
        val container = primaryContainer
        if (container != null) {
            val webViewInfo = webViewHolder
            if (webViewInfo != null) {
                HybridInterface.removeWebViewInfo(webViewInfo)
                webViewInfo.release()
            }
            while (removeWebView { it.name.startsWith("PRIMARY") }) {
            }
            container.visibility = View.VISIBLE
            container.removeAllViews()
            val loadingContainer = primaryLoadingContainer
            val loadingBinding: IncludePrimaryLoadingBinding? = if (loadingContainer != null) {
                loadingContainer.visibility = View.VISIBLE
                loadingContainer.removeAllViews()
                DataBindingUtil.inflate(layoutInflater, R.layout.include_primary_loading, loadingContainer, true)
            } else {
                null
            }
            val binding = DataBindingUtil.inflate<IncludePrimaryWebviewBinding>(
                layoutInflater, R.layout.include_primary_webview, container, true
            )
            val webView = binding.primaryWebView
            // When the loading layout was inflated, its root and helper are used for the lifecycle
            // owner; otherwise those of the web view layout are.
            val rootView: View = loadingBinding?.root ?: binding.root
            val helper: WebViewHelperBaseBinding = loadingBinding?.webviewHelper ?: binding.webviewHelper
            val owner = createLifecycleOwner(webView, rootView, helper)
            // The name always starts with "PRIMARY", which is what the prefix checks in
            // closeWebView and removeWebView rely on; with a counter of 7 it is "PRIMARY7YRAMIRP",
            // or just "PRIMARY" when fixedPrimaryName is set.
            webViewHolder = createWebViewInfo(
                owner, webView, url, "NO_PARENT",
                if (!fixedPrimaryName) "PRIMARY" + JallaRelHolder.sessionCounter.getAndIncrement() + "YRAMIRP" else "PRIMARY",
                keepCurrent
            )
            return
        }
    }

    /**
     * Closes one popup and moves focus to the popup below it in the stack, or to the primary web
     * view if there is none.
     */
    fun removePopup(webViewInfo: JallaRelHolder, skipFinish: Boolean) {
        val list = popups
        var index = list.size - 1
        var previous: Pair<JallaRelHolder, View>?
        while (true) {
            // The scan from the top stops at index 1. For popups [A, B, C], closing C makes B the
            // previous one; closing A, or a holder not in the list, leaves previous null.
            if (index <= 0) {
                previous = null
                break
            }
            if (list[index].first === webViewInfo) {
                index--
                previous = list[index]
                break
            }
            index--
        }
        HybridInterface.removeWebViewInfo(webViewInfo)
        webViewInfo.release()
        val name = webViewInfo.name
        // Removes the first sessionViewModelPairs entry with the same name, so its lifecycle owner
        // is shut down as well.
        removeWebView { it.name == name }
        var foundIndex = -1
        // Searches popups from the end for the same name and removes the last match, together with
        // its view in the overlay.
        var i = list.size - 1
        if (i >= 0) {
            while (true) {
                val next = i - 1
                if (list[i].first.name == name) {
                    foundIndex = i
                    break
                }
                if (next < 0) {
                    break
                }
                i = next
            }
        }
        var removed: Pair<JallaRelHolder, View>? = null
        if (foundIndex >= 0 && foundIndex < list.size) {
            removed = list.removeAt(foundIndex)
        }
        if (removed != null) {
            var group = overlayContainer
            if (group == null) {
                group = findViewById(R.id.overlay_content)
            }
            overlayContainer = group
            if (group != null) {
                group.removeView(removed.second)
                // An overlay with no children left is hidden.
                if (group.childCount == 0) {
                    group.visibility = View.GONE
                }
            }
        }
        // With skipFinish false, closing the last popup calls onAllPopupsClosed, which may finish
        // the activity.
        if (!skipFinish && list.isEmpty()) {
            onAllPopupsClosed()
        }
        findWebViewHolder(webViewInfo.startUrl)
        // The previous popup, or the primary web view, becomes current, which moves touch and the
        // back key to it.
        val next = previous?.first ?: webViewHolder
        setCurrentWebView(next)
    }

    /**
     * 조건에 맞는 첫 webView를 목록에서 빼고 lifecycle을 정리
     */
    fun removeWebView(predicate: (JallaRelHolder) -> Boolean): Boolean {
        val list = sessionViewModelPairs
        val index = list.indexOfFirst { predicate(it.first) }
        if (index >= 0) {
            val entry = list.removeAt(index)
            val owner = entry.second
            val registry = owner.lifecycleRegistry
            // The owner's lifecycle is moved to CREATED and then DESTROYED, so its observers see
            // it end before its callbacks are dropped.
            registry.currentState = Lifecycle.State.CREATED
            registry.currentState = Lifecycle.State.DESTROYED
            owner.onPlayStateChanged = null
            owner.onVolumeChanged = null
            owner.onFullscreenChanged = null
            owner.onSeekChanged = null
            owner.onErrorHandler = null
            // This callback is invoked once before it is cleared.
            owner.onRetryChanged?.invoke()
            owner.onRetryChanged = null
            val progressData = owner.loggedIn
            if (progressData != null) {
                // Each LiveData is detached from the mediator and its observers are removed before
                // the field is nulled, so no observer stays bound to the dead owner.
                owner.mediator?.removeSource(progressData)
                progressData.removeObservers(owner)
            }
            owner.loggedIn = null
            val titleData = owner.foreground
            if (titleData != null) {
                owner.mediator?.removeSource(titleData)
                titleData.removeObservers(owner)
            }
            owner.foreground = null
            owner.mediator?.removeObservers(owner)
            owner.mediator = null
            // The holder is released only after its owner is shut down.
            entry.first.release()
            return true
        }
        return false
    }

    /**
     * Marks the page ready and, when handleSchemesOnReady is set, drains the pending scheme queue
     * held by the view model.
     */
    fun onWebReady() {
        isWebReady = true
        if (handleSchemesOnReady) {
            val queue = viewModel?.pendingSchemes?.value
            if (queue != null) {
                handlePendingSchemes(queue)
            }
        }
    }

    /**
     * 현재 webView만 터치를 받도록 하고 back key callback을 교체
     */
    fun setCurrentWebView(webViewInfo: JallaRelHolder?) {
        currentWebViewRef = WeakReference(webViewInfo)
        val others = sessionViewModelPairs.map { it.first }.filter { it !== webViewInfo }
        for (other in others) {
            other.holderRef.get()?.activityRef?.get()?.setIgnoreTouch(true)
        }
        if (webViewInfo != null) {
            webViewInfo.holderRef.get()?.activityRef?.get()?.setIgnoreTouch(false)
        }
        // The old handler is released before the new one is added, so only one back key handler is
        // active at a time.
        backKeyCallback?.release()
        backKeyCallback = null
        val current = getCurrentWebViewInfo()
        if (current != null) {
            val reference = WeakReference(current)
            val callback = BackKeyPressedHandler(reference, current, this)
            callbackRegistry?.addCallback(callback)
            backKeyCallback = callback
        }
        // The soft keyboard is hidden whenever the current web view changes.
        val decorView: View? = window.decorView
        if (decorView != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }

    /**
     * Tear-down order: pending callbacks are answered, then the hidden, primary and popup web
     * views are removed, and references are dropped last.
     */
    override fun doDestroy() {
        systemAlarmHolderRef?.clear()
        systemAlarmHolderRef = null
        closeListeners.clear()
        val callback = pendingResultCallback.get()
        if (callback != null) {
            // A chooser still waiting for a result is answered with result code 0 and an empty
            // Intent, so it is not left waiting.
            callback(0, Intent())
            pendingResultCallback.clear()
        }
        clearHiddenWebView()
        clearPrimaryWebView()
        // skipFinish is true so that closing the last popup does not call finish while the
        // activity is already being destroyed.
        closeAllPopups(true)
        overlayContainer = null
        hiddenContainer = null
        primaryContainer = null
        backKeyCallback?.release()
        backKeyCallback = null
        // After this, getNetworkSession returns null for any late callers.
        networkSessionRef.clear()
        EventBus.getInstance().unregister(this)
        super.doDestroy()
    }
}
