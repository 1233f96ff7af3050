/*
 * Function1 that shows or hides one frame of a WebViewHelperBaseBinding reached through a
 * WeakReference, picking helperFrame or touchFrame by the int given at construction. The binding
 * is looked up on every call, so once it has been collected, or when the frame is null, the call
 * changes nothing and still returns Unit.
 */
package app.bridge2;

import android.view.View;

import app.download.ui.WebViewHelperBaseBinding;
import okhttp3.OkHttpClient;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.BaseWebActivity;

public final class ViewVisibilityUpdater implements Function1 {
    public final int frameType;
    public final WeakReference helperRef;

    public ViewVisibilityUpdater(WeakReference weakReference, int i) {
        this.frameType = i;
        this.helperRef = weakReference;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = 0;
        int type = this.frameType;
        WeakReference weakReference = this.helperRef;
        // The argument must be a Boolean; any other type throws ClassCastException here.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Unit unit = Unit.INSTANCE;
        // type 0 toggles the helper frame, any other value the touch frame
        switch (type) {
            case 0:
                OkHttpClient helperLogger = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(weakReference, "$helperRef");
                WebViewHelperBaseBinding helperBinding = (WebViewHelperBaseBinding) weakReference.get();
                View helperView = helperBinding != null ? helperBinding.helperFrame : null;
                if (helperView != null) {
                    // true keeps 0 (View.VISIBLE) and false gives 8 (View.GONE); for example
                    // invoke(false) with type 0 sets helperFrame to GONE.
                    if (!booleanValue) {
                        i = 8;
                    }
                    helperView.setVisibility(i);
                }
                return unit;
            default:
                OkHttpClient touchLogger = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(weakReference, "$helperRef");
                WebViewHelperBaseBinding touchBinding = (WebViewHelperBaseBinding) weakReference.get();
                View touchView = touchBinding != null ? touchBinding.touchFrame : null;
                if (touchView != null) {
                    // Same mapping as the helper branch: invoke(true) with any non-zero type makes
                    // touchFrame VISIBLE.
                    if (!booleanValue) {
                        i = 8;
                    }
                    touchView.setVisibility(i);
                }
                return unit;
        }
    }
}
