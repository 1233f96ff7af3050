package app.jallarel.web;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicLong;

import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridfunction.EBSiHybridInterface;
import kr.co.selrifen.jallarel.HybridWebChromeClient;

public final class JallaRelHolder {
    public static final JsDialogChromeClient EMPTY_CHROME_CLIENT = new JsDialogChromeClient();
    public static final HistoryClearingWebViewClient EMPTY_VIEW_CLIENT = new HistoryClearingWebViewClient();
    public static final AtomicLong sessionCounter = new AtomicLong(0L);
    public final String name;
    public final String startUrl;
    public final WeakReference webViewRef;
    public final WeakReference clientRef;
    public final WeakReference chromeClientRef;
    public final WeakReference interfaceRef;
    public final WeakReference holderRef;
    public final WeakReference lifecycleRef;
    public boolean active = true;
    public final ArrayList pendingCallbacks = new ArrayList();
    public LinkedHashMap pendingRequests = new LinkedHashMap();

    public JallaRelHolder(String str, String str2, WebView webView, JallaRelClient jallaRelClient, HybridWebChromeClient hybridWebChromeClient, EBSiHybridInterface hybridInterface, SessionViewModel session, Lifecycle lifecycle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "webView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        this.name = str;
        this.startUrl = str2;
        this.webViewRef = new WeakReference(webView);
        this.clientRef = new WeakReference(jallaRelClient);
        this.chromeClientRef = new WeakReference(hybridWebChromeClient);
        this.interfaceRef = new WeakReference(hybridInterface);
        this.holderRef = new WeakReference(session);
        this.lifecycleRef = new WeakReference(lifecycle);
        webView.setWebViewClient(jallaRelClient);
        webView.setWebChromeClient(hybridWebChromeClient);
        webView.addJavascriptInterface(hybridInterface, "EBSiHybridInterface");
        HybridInterface.Companion.setCookie(webView);
        hybridInterface.setWebViewInfo(this);
    }

    public final void release() {
        this.pendingCallbacks.clear();
        this.pendingRequests = null;
        JallaRelClient jallaRelClient = (JallaRelClient) this.clientRef.get();
        if (jallaRelClient != null) {
            SessionViewModel sessionViewModel = (SessionViewModel) jallaRelClient.holderRef.get();
            if (sessionViewModel != null) {
                MutableLiveData b0_2Var = sessionViewModel.loggedIn;
                if (b0_2Var != null) {
                    b0_2Var.setValue(Boolean.FALSE);
                }
                MutableLiveData b0_2Var2 = sessionViewModel.foreground;
                if (b0_2Var2 != null) {
                    b0_2Var2.setValue(Boolean.FALSE);
                }
            }
            jallaRelClient.interfaceRef.clear();
            jallaRelClient.holderRef.clear();
        }
        HybridWebChromeClient hybridWebChromeClient = (HybridWebChromeClient) this.chromeClientRef.get();
        if (hybridWebChromeClient != null) {
            hybridWebChromeClient.cancelPendingResults();
            hybridWebChromeClient.clearFilePathCallback();
            Reference lifecycleReference = hybridWebChromeClient.lifecycleRef;
            Lifecycle lifecycle = (Lifecycle) lifecycleReference.get();
            if (lifecycle != null) {
                lifecycle.removeObserver(hybridWebChromeClient);
            }
            lifecycleReference.clear();
        }
        WebView webView = getWebView();
        if (webView != null) {
            webView.removeJavascriptInterface("EBSiHybridInterface");
            webView.setWebViewClient(EMPTY_VIEW_CLIENT);
            webView.setWebChromeClient(EMPTY_CHROME_CLIENT);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.loadData("<html><head></head><body>finish</body></html>", "text/html", "UTF-8");
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        HybridInterface hybridInterface = getHybridInterface();
        if (hybridInterface != null) {
            hybridInterface.clearHybridFunctionFactories();
        }
        this.webViewRef.clear();
        this.clientRef.clear();
        this.chromeClientRef.clear();
        this.interfaceRef.clear();
        this.holderRef.clear();
        this.lifecycleRef.clear();
    }

    public final HybridInterface getHybridInterface() {
        return (HybridInterface) this.interfaceRef.get();
    }

    public final WebView getWebView() {
        return (WebView) this.webViewRef.get();
    }
}
