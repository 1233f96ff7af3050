package app.jallarel.web;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import bg.i0_2;
import bg.z_2;

public final class JsDialogChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        kd.m_2.e(webView, "view");
        kd.m_2.e(str, "url");
        kd.m_2.e(str2, "message");
        kd.m_2.e(jsResult, "result");
        ig.e_2 coroutineDispatcher = i0_2.a;
        z_2.q(z_2.b(gg.o_2.a), null, null, new CancelJsAlertCoroutine(jsResult, null), 3);
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        kd.m_2.e(webView, "view");
        kd.m_2.e(str, "url");
        kd.m_2.e(str2, "message");
        kd.m_2.e(jsResult, "result");
        ig.e_2 coroutineDispatcher = i0_2.a;
        z_2.q(z_2.b(gg.o_2.a), null, null, new CancelJsConfirmCoroutine(jsResult, null), 3);
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        kd.m_2.e(webView, "view");
        kd.m_2.e(str, "url");
        kd.m_2.e(str2, "message");
        kd.m_2.e(str3, "defaultValue");
        kd.m_2.e(jsPromptResult, "result");
        ig.e_2 coroutineDispatcher = i0_2.a;
        z_2.q(z_2.b(gg.o_2.a), null, null, new ConfirmJsPromptCoroutine(jsPromptResult, str3, null), 3);
        return true;
    }
}
