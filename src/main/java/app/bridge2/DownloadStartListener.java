package app.bridge2;

import android.webkit.DownloadListener;

import okhttp3.OkHttpClient;

import bg.z_2;

import collections.m_2;

import yf.k_2;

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
        m_2.e(baseWebActivity, "this$0");
        // Null URLs and those k_2.i0 accepts start nothing. userAgent and contentLength are never
        // passed on; the URL, disposition and MIME type go to AutoLoginCoroutine.
        if (url != null && !k_2.i0(url)) {
            z_2.q(baseWebActivity.activityScope, null, null, new AutoLoginCoroutine(url, contentDisposition, mimeType, baseWebActivity, null), 3);
        }
    }
}
