package app.jallarel.web;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import app.download.ui.WebViewHelperBaseBinding;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows or hides a web view's helper layout from a Boolean: shown is VISIBLE with a white web
 * view, hidden is GONE with a transparent one. Either reference may already be cleared; each part
 * changes only while its object is alive.
 */
public final class WebViewVisibility implements Function1<Boolean, Unit> {
    public final WeakReference<WebViewHelperBaseBinding> helperRef;
    public final WeakReference<WebView> webViewRef;

    public WebViewVisibility(WeakReference<WebViewHelperBaseBinding> helperRef, WeakReference<WebView> webViewRef) {
        this.helperRef = helperRef;
        this.webViewRef = webViewRef;
    }

    @Override
    public final Unit invoke(Boolean show) {
        boolean visible = show;
        WebViewHelperBaseBinding helper = helperRef.get();
        if (helper != null) {
            View container = helper.helperLayout;
            if (container != null) {
                container.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
        WebView view = webViewRef.get();
        if (view != null) {
            view.setBackgroundColor(visible ? Color.WHITE : Color.TRANSPARENT);
        }
        return Unit.INSTANCE;
    }
}
