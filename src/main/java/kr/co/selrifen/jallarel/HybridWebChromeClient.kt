/*
 * Routes a WebView's JavaScript alert, confirm and prompt calls and its file-picker requests to
 * the hosting screen, with attention to the screen's lifecycle. Each onJs* callback records the
 * message, the JS result and the view's context, then sets a pending flag. showPendingDialogs
 * shows the pending dialog at once if the lifecycle is RESUMED; otherwise ON_RESUME, delivered
 * through the observer registered in init, shows it later. When the activity is still reachable,
 * the app's dialog helpers are launched on its coroutine scope; otherwise AlertDialogs are built
 * directly on the stored context. For file choosing, this object is passed to the ChooserHost as
 * the (resultCode, Intent) callback, and invoke returns the parsed Uris to the WebView.
 */
package kr.co.selrifen.jallarel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.bridge2.CameraPermissions
import app.jallarel.web.DialogClickHandler
import app.jallarel.web.DialogDismissHandler
import app.jallarel.web.PromptConfirmListener
import app.jallarel.web.ResetClientAction
import app.jallarel.web.showAlertDialog
import app.jallarel.web.showConfirmDialog
import app.jallarel.web.showPromptDialog
import app.jallarel.web.JsDialogAnswer
import androidx.appcompat.app.AlertDialog
import chooser.ChooserHost
import com.alrelix.android.ebs.R
import kotlinx.coroutines.launch
import kr.co.selrifen.BaseActivity
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.hybridfunction.EBSiHybridInterface
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import java.lang.ref.WeakReference

/**
 * HybridWebChromeClient
 */
class HybridWebChromeClient(
  lifecycle: Lifecycle,
  chooserHost: ChooserHost,
  activity: BaseWebActivity,
  interfaceObj: EBSiHybridInterface,
) : WebChromeClient(), LifecycleEventObserver, (Int, Intent) -> Unit, KoinComponent {
  /**
   * Lifecycle, activity, interface and chooser host are held weakly so this client does not keep
   * them alive. Each get() can return null once they are collected, and every reader checks for
   * that.
   */
  @JvmField val lifecycleRef = java.lang.ref.WeakReference<Lifecycle>(lifecycle)
  private val activityRef = java.lang.ref.WeakReference<BaseWebActivity>(activity)
  private val interfaceObjRef = java.lang.ref.WeakReference<EBSiHybridInterface>(interfaceObj)
  @JvmField val alertHandler = ResetClientAction(this, 0)
  @JvmField val dialogHandler = JsDialogAnswer(this)
  @JvmField val confirmHandler = ResetClientAction(this, 1)
  @JvmField val promptHandler = ResetClientAction(this, 2)
  /**
   * Registration is what makes onStateChanged receive ON_RESUME for showing deferred dialogs.
   */
  init {
    lifecycle.addObserver(this)
  }

  /**
   * Held until the dialog is answered; cancelPendingResults cancels and clears both.
   */
  @JvmField var jsResult : JsResult? = null
  @JvmField var jsPromptResult : JsPromptResult? = null

  /**
   * Set by each onJs* call and cleared at the end of showPendingDialogs. Nothing is shown unless
   * this and pendingMessage are both non-null.
   */
  @JvmField var context: Context? = null
  /**
   * A later onJs* call made before display overwrites pendingMessage and the stored result. As a
   * result, flags set together all show the latest message.
   */
  private var alertPending = false
  private var confirmPending = false
  private var promptPending = false
  private var pendingMessage: String? = null
  private var pendingDefaultValue: String? = null

  /**
   * Answers with null before dropping the callback so the page's file input is not left waiting.
   */
  fun clearFilePathCallback() {
    filePathCallback?.let { vc -> vc.onReceiveValue(null) }
    filePathCallback = null
  }

  /**
   * Cancelling releases the script blocked on alert, confirm or prompt with a cancel outcome
   * instead of leaving it suspended.
   */
  fun cancelPendingResults() {
    jsResult?.let { r -> r.cancel() }
    jsResult = null
    jsPromptResult?.let { r -> r.cancel() }
    jsPromptResult = null
    context = null
  }

  fun showPendingDialogs() {
    val c = context
    if (c != null) {
      val msg = pendingMessage
      if (msg != null) {
        val act: BaseActivity? = activityRef.get()
        if (act != null) {
          val showAlert = alertPending
          val showConfirm = confirmPending
          val showPrompt = promptPending
          val defVal = pendingDefaultValue
          // Snapshots of the flags and default value are taken above because the launched
          // coroutines run after the reset at the end of this method.
          val scope = act.coroutineScope
          if (showAlert) {
            scope.launch{ showAlertDialog(act, msg, this@HybridWebChromeClient) }
          }
          if (showConfirm) {
            scope.launch{ showConfirmDialog(act, msg, this@HybridWebChromeClient) }
          }
          if (showPrompt) {
            scope.launch{ showPromptDialog(act, defVal, msg, this@HybridWebChromeClient) }
          }
        } else {
          if (alertPending) {
            AlertDialog.Builder(c, R.style.EbsiTheme_AlertDialog_Light)
                    .setTitle(null)
                    .setMessage(msg)
                    .setPositiveButton("확인", DialogClickHandler(this, 1))
                    .setCancelable(false).setOnDismissListener(DialogDismissHandler(this, 1))
                    .show()
          }
          if (confirmPending) {
            AlertDialog.Builder(c, R.style.EbsiTheme_AlertDialog_Light)
                    .setTitle(null)
                    .setMessage(msg)
                    .setPositiveButton("확인", DialogClickHandler(this, 2))
                    .setNegativeButton("취소", DialogClickHandler(this, 3))
                    .setCancelable(false).setOnDismissListener(DialogDismissHandler(this, 2))
                    .show()
          }
          if (promptPending) {
            // The field is prefilled with the prompt's default value, and the same view is handed
            // to PromptConfirmListener so it can read what the user typed.
            val input = AppCompatEditText(c, null)
              .apply { setText(pendingDefaultValue) }
            AlertDialog.Builder(c, R.style.EbsiTheme_AlertDialog_Light)
                    .setTitle(null)
                    .setMessage(msg)
                    .setPositiveButton("확인", PromptConfirmListener(this, input))
                    .setNegativeButton("취소", DialogClickHandler(this, 0))
                    .setView(input)
                    .setCancelable(false).setOnDismissListener(DialogDismissHandler(this, 0))
                    .show()
          }
        }
      }
    }
    // The reset runs even when nothing was shown, so a request that arrives while context or
    // message is null is discarded rather than kept for the next resume.
    context = null
    alertPending = false
    confirmPending = false
    promptPending = false
    pendingMessage = null
    pendingDefaultValue = null
  }

  override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
    return super.onConsoleMessage(consoleMessage)
  }

  override fun onCreateWindow(
    view: WebView?,
    isDialog: Boolean,
    isUserGesture: Boolean,
    resultMsg: Message?
  ): Boolean {
    // The new WebView is handed to the transport and sendToTarget delivers it; returning true
    // tells WebView a window was supplied.
    val context = view!!.context
    val newWebView = WebView(context)
    val transport = resultMsg!!.obj as WebView.WebViewTransport
    transport.setWebView(newWebView)
    resultMsg.sendToTarget()
    return true
  }

  override fun onJsAlert(
    view: WebView,
    url: String,
    message: String,
    result: JsResult
  ): Boolean {
    // Example: an alert that arrives while the screen is only STARTED is stored with alertPending
    // set, and ON_RESUME later shows it.
    val lc = lifecycleRef.get()
    if (lc != null) {
      context = view.context
      jsResult = result
      pendingMessage = message
      alertPending = true
      if (lc.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        showPendingDialogs()
      }
    }
    // Returning true tells WebView this client handles the dialog, so WebView shows no dialog of
    // its own.
    return true
  }

  override fun onJsConfirm(
    view: WebView,
    url: String,
    message: String,
    result: JsResult
  ): Boolean {
    val lc = lifecycleRef.get()
    if (lc != null) {
      context = view.context
      jsResult = result
      pendingMessage = message
      confirmPending = true
      if (lc.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        showPendingDialogs()
      }
    }
    return true
  }

  override fun onJsPrompt(
    view: WebView,
    url: String,
    message: String,
    defaultValue: String,
    result: JsPromptResult
  ): Boolean {
    val lc = lifecycleRef.get()
    if (lc != null) {
      context = view.context
      jsPromptResult = result
      pendingMessage = message
      // Only prompts store a default value; it prefills the text field.
      pendingDefaultValue = defaultValue
      promptPending = true
      if (lc.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        showPendingDialogs()
      }
    }
    return true
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    // 생명주기 관리
    if (event == Lifecycle.Event.ON_RESUME) {
      showPendingDialogs()
    }
  }

  override fun invoke(resultCode: Int, data: Intent) {
    filePathCallback?.let {
      // parseResult can give null, for example when the picker was cancelled, and that null is
      // passed on to the page as-is.
      val result =  WebChromeClient.FileChooserParams.parseResult(resultCode, data)
      it.onReceiveValue(result)
      // Cleared after one delivery so a second result cannot reach a callback that has already
      // been answered.
      filePathCallback = null
    }
  }

  private var filePathCallback: ValueCallback<Array<Uri>>? = null

  @Keep
  override fun onShowFileChooser(
    webView: WebView,
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: FileChooserParams
  ) : Boolean {
    // Any earlier, unanswered callback gets null first, so at most one file request is open at a
    // time.
    clearFilePathCallback()

    val host = chooserHostRef.get()
    if(host != null) {
      val baseList = CameraPermissions.basePermissions
      val permissions = CameraPermissions.permissionList
      val intent = fileChooserParams.createIntent()
      // Stored before startChooser so invoke finds it even if the host answers right away.
      this.filePathCallback = filePathCallback
      try {
        host.startChooser(permissions, intent, this)
      } catch (e: ActivityNotFoundException) {
        // With no activity able to handle the intent, the stored callback is answered with null.
        clearFilePathCallback()
      }
    } else {
      // With the host gone, the request is answered with null at once instead of being stored.
      filePathCallback.onReceiveValue(null)
    }

    return true
  }


  /**
   * Initialized after the init block because property initializers run in declaration order. It is
   * first read in onShowFileChooser, so that order does no harm.
   */
  private val chooserHostRef = WeakReference(chooserHost)

  companion object {
    const val defaultRequestCode = 0

    /** Read by the Java dialog handlers before they touch the client (class init). */
    @JvmField
    val `$r8$clinit`: Int = 0
  }

  /**
   * Injections made through KoinComponent resolve from the global Koin context, which must already
   * be started.
   */
  override fun getKoin(): Koin {
    return org.koin.core.context.GlobalContext.get()
  }
}
