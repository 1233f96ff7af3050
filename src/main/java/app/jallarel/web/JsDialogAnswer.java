package app.jallarel.web;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.selrifen.jallarel.HybridWebChromeClient;

/**
 * Answers the client's pending JavaScript dialog: a plain result is confirmed, a prompt result is
 * confirmed with the given text; then both results and the context are dropped, so a second call
 * confirms nothing.
 */
public final class JsDialogAnswer implements Function1<String, Unit> {
    public final HybridWebChromeClient client;

    public JsDialogAnswer(HybridWebChromeClient client) {
        this.client = client;
    }

    @Override
    public final Unit invoke(String value) {
        JsResult result = client.jsResult;
        if (result != null) {
            result.confirm();
        }
        client.jsResult = null;
        JsPromptResult promptResult = client.jsPromptResult;
        if (promptResult != null) {
            promptResult.confirm(value);
        }
        client.jsPromptResult = null;
        client.context = null;
        return Unit.INSTANCE;
    }
}
