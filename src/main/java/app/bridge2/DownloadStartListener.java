/*
 * Answers each WebView download request by launching AutoLoginCoroutine on the activity's
 * activityScope with the download details.
 */
package app.bridge2;

import android.webkit.DownloadListener;

import okhttp3.OkHttpClient;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kr.co.selrifen.BaseWebActivity;

public final class DownloadStartListener implements DownloadListener {
    public final BaseWebActivity activity;

    public DownloadStartListener(BaseWebActivity baseWebActivity) {
        this.activity = baseWebActivity;
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        OkHttpClient webLogger = BaseWebActivity.httpClient;
        BaseWebActivity baseWebActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseWebActivity, "this$0");
        // Null and blank URLs start nothing. userAgent and contentLength are never
        // passed on; the URL, disposition and MIME type go to AutoLoginCoroutine.
        if (url != null && !StringsKt.isBlank(url)) {
            // Launched with EmptyCoroutineContext, so the coroutine runs with whatever context
            // activityScope carries, and this callback returns without waiting for it.
            BuildersKt.launch(baseWebActivity.activityScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AutoLoginCoroutine(url, contentDisposition, mimeType, baseWebActivity, null));
        }
    }
}
