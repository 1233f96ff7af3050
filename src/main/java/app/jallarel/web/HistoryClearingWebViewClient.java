/*
 * Minimal WebViewClient that JallaRelHolder installs on a WebView while releasing it. After each
 * finished page it drops the back/forward history and flushes cookies to persistent storage.
 */
package app.jallarel.web;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HistoryClearingWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView webView, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        super.onPageFinished(webView, str);
        // Runs after super so the default handling finishes before history is wiped.
        webView.clearHistory();
        CookieManager.getInstance().flush();
    }
}
