package app.jallarel.web;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;


/**
 * Chrome client that answers every JavaScript alert, confirm and prompt without showing UI;
 * JallaRelHolder installs it on a WebView it is releasing. Each callback returns true, which tells
 * the WebView the app is handling the dialog, and launches a coroutine on the main dispatcher that
 * completes the result. Alerts and confirms are cancelled, and prompts are confirmed with their
 * own default value. Because the result is completed later on the main thread, the calling script
 * stays blocked until that coroutine runs.
 */
public final class JsDialogChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsResult, "result");
        // Each call creates a fresh scope on the main dispatcher that nothing keeps or cancels, so
        // the coroutine runs even if the WebView is being torn down.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelJsAlertCoroutine(jsResult, null));
        // True means the WebView shows no dialog of its own and waits for the result, so the
        // launched coroutine must complete it.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsResult, "result");
        // The cancel in CancelJsConfirmCoroutine makes the page's confirm() return false.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CancelJsConfirmCoroutine(jsResult, null));
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "defaultValue");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsPromptResult, "result");
        // The prompt resolves to its defaultValue, as if the user accepted the suggested text.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfirmJsPromptCoroutine(jsPromptResult, str3, null));
        return true;
    }
}
