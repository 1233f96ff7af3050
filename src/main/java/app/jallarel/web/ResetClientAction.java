package app.jallarel.web;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import kr.co.selrifen.jallarel.HybridWebChromeClient;

public final class ResetClientAction implements jd.a_2 {
    public final int actionId;
    public final HybridWebChromeClient client;

    public ResetClientAction(HybridWebChromeClient hybridWebChromeClient, int i2) {
        this.actionId = i2;
        this.client = hybridWebChromeClient;
    }

    @Override
    public final Object c() {
        vc.s_2 unit = vc.s_2.a;
        HybridWebChromeClient hybridWebChromeClient = this.client;
        switch (this.actionId) {
            case 0:
                int i2 = HybridWebChromeClient.$r8$clinit;
                kd.m_2.e(hybridWebChromeClient, "this$0");
                JsResult jsResult = hybridWebChromeClient.jsResult;
                if (jsResult != null) {
                    jsResult.confirm();
                }
                hybridWebChromeClient.jsResult = null;
                JsPromptResult jsPromptResult = hybridWebChromeClient.jsPromptResult;
                if (jsPromptResult != null) {
                    jsPromptResult.confirm(null);
                }
                hybridWebChromeClient.jsPromptResult = null;
                hybridWebChromeClient.context = null;
                return unit;
            case 1:
                int i3 = HybridWebChromeClient.$r8$clinit;
                kd.m_2.e(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.cancelPendingResults();
                return unit;
            default:
                int i4 = HybridWebChromeClient.$r8$clinit;
                kd.m_2.e(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.cancelPendingResults();
                return unit;
        }
    }
}
