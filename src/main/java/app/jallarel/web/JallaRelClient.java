/*
 * WebViewClient that decides how each navigation is handled and mirrors page-load state into a
 * SessionViewModel. Both shouldOverrideUrlLoading overloads pass the URL to handleUrl, together
 * with a DeferredAction that supplies the default decision. handleUrl routes by scheme: plain web
 * links, the app's own schemes through the hybrid interface, intent: and mailto: links to other
 * apps, and anything else to ViewIntentOpener. The page callbacks drive two LiveData fields.
 * loggedIn is true from showLoading until a page finishes. foreground is cleared at each page
 * start and set by onLoadFailed. The view model and hybrid interface are held weakly, and
 * JallaRelHolder.release clears both references, after which every callback here quietly does
 * nothing.
 */
package app.jallarel.web;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.MutableLiveData;

import app.bridge2.LoginUrls;
import app.bridge2.WebActivityAction;
import timber.log.Timber;
import appui.ToastHelper;
import org.koin.java.KoinJavaComponent;
import org.koin.core.context.GlobalContext;
import app.player.actions.DeferredAction;


import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.Locale;

import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridfunction.EBSiHybridInterface;
import kr.co.selrifen.hybridfunction.OuterWinOpenFunction;

public final class JallaRelClient extends WebViewClient implements org.koin.core.component.KoinComponent {
    public static final int $r8$clinit = 0;
    /**
     * Weak so this client does not keep the bridge alive; getHybridInterface can return null at
     * any time, which handleUrl checks before each call.
     */
    public final WeakReference interfaceRef;
    /**
     * Weak reference to the session view model; each reader checks it for null, so callbacks after
     * release are no-ops.
     */
    public final WeakReference holderRef;
    public final kotlin.Lazy hybridLazy = KoinJavaComponent.inject(ToastHelper.class);
    /**
     * Set at page start when the URL has appClearHistory=Y, also set at page finish for the main
     * URL, and consumed and reset in onPageFinished, so at most one clearHistory runs per finished
     * page.
     */
    public boolean clearHistoryOnFinish = false;

    public JallaRelClient(SessionViewModel session, EBSiHybridInterface hybridInterface) {
        this.interfaceRef = new WeakReference(hybridInterface);
        this.holderRef = new WeakReference(session);
    }

    /**
     * Static entry points to WebViewClient's default URL handling. A super call is only possible
     * inside this subclass, so these are the way for other classes to reach the default.
     */
    public static boolean defaultShouldOverrideUrl(JallaRelClient client, WebView webView, String str) {
        return client.callSuperShouldOverrideString(webView, str);
    }

    public static boolean defaultShouldOverrideRequest(JallaRelClient client, WebView webView, WebResourceRequest webResourceRequest) {
        return client.callSuperShouldOverrideRequest(webView, webResourceRequest);
    }

    private boolean callSuperShouldOverrideString(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }

    private boolean callSuperShouldOverrideRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    public static boolean isStaticResourceUrl(String str) {
        String z;
        if (str == null || kotlin.text.StringsKt.isBlank(str)) {
            return false;
        }
        String lastPathSegment = Uri.parse(str).getLastPathSegment();
        if (lastPathSegment != null) {
            Locale locale = Locale.KOREA;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "KOREA");
            String strToLowerCase = lastPathSegment.toLowerCase(locale);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strToLowerCase, "toLowerCase(...)");
            z = strToLowerCase;
        } else {
            z = "/";
        }
        return kotlin.text.StringsKt.endsWith(z, ".html", false) || kotlin.text.StringsKt.endsWith(z, ".css", false) || kotlin.text.StringsKt.endsWith(z, ".js", false) || kotlin.text.StringsKt.endsWith(z, ".jsp", false) || kotlin.text.StringsKt.endsWith(z, "/", false) || kotlin.text.StringsKt.endsWith(z, ".ebs", false) || !kotlin.text.StringsKt.contains(z, '.', false);
    }

    /**
     * True only for a hierarchical URI whose appClearHistory parameter is exactly "Y". For example
     * "?appClearHistory=Y" gives true, while "=y" or "=true" gives false because the equals check
     * is case-sensitive. Parse errors give false instead of throwing.
     */
    public static boolean hasClearHistoryParam(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        try {
            Uri uri = Uri.parse(str);
            // getBooleanQueryParameter already rejects a missing, "false" or "0" value, and the
            // equals check then narrows the match to "Y" alone.
            return uri.isHierarchical() && uri.getBooleanQueryParameter("appClearHistory", false) && "Y".equals(uri.getQueryParameter("appClearHistory"));
        } catch (Exception unused) {
            return false;
        }
    }

    public final HybridInterface getHybridInterface() {
        return (HybridInterface) this.interfaceRef.get();
    }

    /**
     * Returns the WebView contract value: true means the app took the URL and the WebView must not
     * load it, false lets the WebView load it. resource is the default decision, used for blank
     * URLs and plain http(s) links. Scheme prefixes are compared on a lowercased copy, but the
     * intent: and mailto: checks further down use the original string and are case-sensitive.
     */
    public final boolean handleUrl(WebView webView, String str, kotlin.jvm.functions.Function0 resource) {
        if (str == null || kotlin.text.StringsKt.isBlank(str)) {
            return ((Boolean) resource.invoke()).booleanValue();
        }
        Locale locale = Locale.KOREA;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "KOREA");
        String strToLowerCase = str.toLowerCase(locale);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strToLowerCase, "toLowerCase(...)");
        if (kotlin.text.StringsKt.startsWith(strToLowerCase, "http:", false) || kotlin.text.StringsKt.startsWith(strToLowerCase, "https:", false)) {
            Uri uri = Uri.parse(str);
            // This marker parameter forces the WebView to load the link itself, skipping both the
            // outer-window path and the default decision.
            if (uri.getQueryParameter("_ignoreInterWinOpen") != null) {
                return false;
            }
            // With _outerWinOpen the URL goes to the bridge's outerWinOpen function and control
            // drops to the final return true. If the interface is gone, nothing opens and the load
            // is still blocked.
            if (uri.getQueryParameter("_outerWinOpen") != null) {
                if (getHybridInterface() != null) {
                    OuterWinOpenFunction.Request request = new OuterWinOpenFunction.Request();
                    request.setUrl(str);
                    HybridInterface hybridInterface = getHybridInterface();
                    if (hybridInterface != null) {
                        hybridInterface.call("outerWinOpen", request);
                    }
                }
            } else {
                return ((Boolean) resource.invoke()).booleanValue();
            }
        } else if (kotlin.text.StringsKt.startsWith(strToLowerCase, "ebsiapp", false)) {
            if (getHybridInterface() != null) {
                HybridInterface hybridInterface2 = getHybridInterface();
                if (hybridInterface2 != null) {
                    hybridInterface2.callScheme(str);
                    return true;
                }
            }
        } else if (!kotlin.text.StringsKt.startsWith(strToLowerCase, "cnebsiapp", false)) {
            Context context = webView.getContext();
            PackageManager packageManager = context.getPackageManager();
            IntentStarter subjectQueryCallback = new IntentStarter(packageManager, context, this);
            ViewIntentOpener dispatcher = new ViewIntentOpener(subjectQueryCallback);
            if (kotlin.text.StringsKt.startsWith(str, "intent:", false)) {
                Intent intentParseUri = null;
                try {
                    // A malformed intent: URI is logged and leaves intentParseUri null. The link
                    // then falls through to the ViewIntentOpener at the end with the raw string.
                    intentParseUri = Intent.parseUri(str, 1);
                } catch (URISyntaxException unused) {
                    Timber.Forest.e(unused);
                }
                if (intentParseUri != null) {
                    // The browsable category is added, and the explicit component and selector are
                    // dropped, so the intent can only resolve through implicit matching against
                    // browsable activities, not through a target named in the URI.
                    intentParseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                    intentParseUri.setComponent(null);
                    intentParseUri.setSelector(null);
                    if (((Boolean) subjectQueryCallback.invoke(intentParseUri)).booleanValue()) {
                        return true;
                    }
                    String packageName = intentParseUri.getPackage();
                    if (packageName != null && ((Boolean) dispatcher.invoke("market://details?id=".concat(packageName))).booleanValue()) {
                        return true;
                    }
                }
            } else if (kotlin.text.StringsKt.startsWith(str, "mailto:", false)) {
                try {
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse(str));
                    intent.addFlags(268500992);
                    // The activity is started later on the main dispatcher, so true is returned
                    // before the launch happens; a missing mail app is reported by
                    // IntentLaunchCoroutine, not here.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IntentLaunchCoroutine(context, intent, this, null));
                    return true;
                } catch (Exception unused2) {
                    Timber.Forest.e(unused2);
                    return false;
                }
            }
            // Reached by other schemes (such as tel:) and by intent: links that neither path above
            // handled; the opener's own boolean becomes the answer.
            return ((Boolean) dispatcher.invoke(str)).booleanValue();
        } else if (getHybridInterface() != null) {
            HybridInterface hybridInterface3 = getHybridInterface();
            if (hybridInterface3 != null) {
                hybridInterface3.callOldScheme(str);
            }
            // After handing the link to callOldScheme, an optional nextUrl parameter is loaded in
            // this WebView. Without one the method still returns true at the end.
            String queryParameter = Uri.parse(str).getQueryParameter("nextUrl");
            if (queryParameter != null && queryParameter.length() != 0) {
                webView.loadUrl(queryParameter);
                return true;
            }
        }
        return true;
    }

    /**
     * Marks a failed main load. It posts loggedIn false and, only if foreground is not already
     * true, posts true and runs onErrorHandler. That guard makes the handler run once per switch
     * of the flag rather than once per error. onPageStarted resets the flag through
     * clearErrorFlag.
     */
    public final void onLoadFailed() {
        SessionViewModel sessionViewModel = (SessionViewModel) this.holderRef.get();
        if (sessionViewModel == null) {
            return;
        }
        MutableLiveData b0_2Var = sessionViewModel.loggedIn;
        if (b0_2Var != null) {
            b0_2Var.postValue(Boolean.FALSE);
        }
        MutableLiveData b0_2Var2 = sessionViewModel.foreground;
        if (b0_2Var2 != null) {
            Object current = b0_2Var2.getValue();
            Boolean bool2 = Boolean.TRUE;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(current, bool2)) {
                b0_2Var2.postValue(bool2);
                WebActivityAction webActivityAction = sessionViewModel.onErrorHandler;
                if (webActivityAction != null) {
                    webActivityAction.invoke();
                }
            }
        }
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    /** Page loading starts: the helper's loading frame shows until onPageFinished clears it. */
    public final void showLoading() {
        SessionViewModel sessionViewModel = (SessionViewModel) this.holderRef.get();
        if (sessionViewModel != null && sessionViewModel.loggedIn != null) {
            sessionViewModel.loggedIn.postValue(Boolean.TRUE);
        }
    }

    /**
     * Posts false to foreground. Because it runs on every page start, each new load can trigger
     * onLoadFailed's error handler again.
     */
    public final void clearErrorFlag() {
        MutableLiveData b0_2Var;
        SessionViewModel sessionViewModel = (SessionViewModel) this.holderRef.get();
        if (sessionViewModel == null || (b0_2Var = sessionViewModel.foreground) == null) {
            return;
        }
        b0_2Var.postValue(Boolean.FALSE);
    }

    @Override
    public final void onFormResubmission(WebView webView, Message message, Message message2) {
        // The second message is the resend one, so a reloaded form POST is submitted again without
        // asking the user.
        if (message2 != null) {
            message2.sendToTarget();
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // Finishing on the main URL also forces a history wipe, so back navigation cannot return
        // to pages visited before it.
        if (str != null && (LoginUrls.mainUrl().equals(str) || hasClearHistoryParam(str))) {
            this.clearHistoryOnFinish = true;
        }
        if (this.clearHistoryOnFinish) {
            this.clearHistoryOnFinish = false;
            webView.clearHistory();
            Object[] objArr = new Object[0];
            Timber.Forest.d((String) null, objArr);
        }
        SessionViewModel sessionViewModel = (SessionViewModel) this.holderRef.get();
        // Ends the loading state that showLoading started.
        if (sessionViewModel != null && sessionViewModel.loggedIn != null) {
            sessionViewModel.loggedIn.postValue(Boolean.FALSE);
        }
        // Cookies are flushed after each finished page so a session survives a process kill.
        CookieManager.getInstance().flush();
        super.onPageFinished(webView, str);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        clearErrorFlag();
        // Assigned, not ORed, so a flag left from an earlier load is replaced by the value for
        // this URL.
        this.clearHistoryOnFinish = hasClearHistoryParam(str);
    }

    @Override
    public final void onReceivedError(WebView webView, int i2, String str, String str2) {
        // In this older callback str2 is the failing URL; only page-like URLs count, so a failed
        // image such as "logo.png" is ignored.
        if (isStaticResourceUrl(str2)) {
            onLoadFailed();
        }
    }

    /**
     * HTTP error status responses are left alone; only network-level errors reach onLoadFailed.
     */
    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // handleUrl invokes the DeferredAction only when it defers to the default decision; the id
        // 2 selects that action's variant for the string overload.
        return handleUrl(webView, str, new DeferredAction(this, webView, str, 2));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        // A null request or null URL becomes a null string, which handleUrl sends straight to the
        // DeferredAction.
        String string = (webResourceRequest == null || (url = webResourceRequest.getUrl()) == null) ? null : url.toString();
        return handleUrl(webView, string, new DeferredAction(this, webView, webResourceRequest, 1));
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Subframe and subresource failures are ignored so they cannot flag the whole page as
        // failed.
        if (webResourceRequest == null || !webResourceRequest.isForMainFrame()) {
            return;
        }
        Uri url = webResourceRequest.getUrl();
        // A request without a URL is treated as a page failure too.
        if (url == null || isStaticResourceUrl(url.toString())) {
            onLoadFailed();
        }
    }
}
