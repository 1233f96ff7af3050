package app.jallarel.web;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HistoryClearingWebViewClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView webView, String str) {
        kd.m_2.e(webView, "view");
        kd.m_2.e(str, "url");
        super.onPageFinished(webView, str);
        webView.clearHistory();
        CookieManager.getInstance().flush();
    }
}
