/*
 * Function0 that resets HybridWebChromeClient's pending JavaScript results, with the behavior
 * chosen by actionId. Id 0 confirms any pending alert or confirm result, confirms any pending
 * prompt with null, and drops the stored context. Id 1 and every other id delegate to
 * cancelPendingResults. Each call returns Unit.
 */
package app.jallarel.web;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import kr.co.selrifen.jallarel.HybridWebChromeClient;

public final class ResetClientAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final HybridWebChromeClient client;

    public ResetClientAction(HybridWebChromeClient hybridWebChromeClient, int i2) {
        this.actionId = i2;
        this.client = hybridWebChromeClient;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        HybridWebChromeClient hybridWebChromeClient = this.client;
        switch (this.actionId) {
            case 0:
                int i2 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                // Each result is confirmed and then its field set to null, so a second call finds
                // nothing and no result is completed twice.
                JsResult jsResult = hybridWebChromeClient.jsResult;
                if (jsResult != null) {
                    jsResult.confirm();
                }
                hybridWebChromeClient.jsResult = null;
                JsPromptResult jsPromptResult = hybridWebChromeClient.jsPromptResult;
                if (jsPromptResult != null) {
                    // Confirming a prompt with null hands the page a null value rather than any
                    // typed text.
                    jsPromptResult.confirm(null);
                }
                hybridWebChromeClient.jsPromptResult = null;
                // Dropping the context lets the client know no dialog is active anymore.
                hybridWebChromeClient.context = null;
                return unit;
            case 1:
                int i3 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.cancelPendingResults();
                return unit;
            // Any id other than 0 and 1 behaves like 1.
            default:
                int i4 = HybridWebChromeClient.$r8$clinit;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hybridWebChromeClient, "this$0");
                hybridWebChromeClient.cancelPendingResults();
                return unit;
        }
    }
}
