package app.bridge2;

import android.content.Intent;
import android.net.Uri;

import collections.m_2;

import okhttp3.OkHttpClient;

import app.error.ErrorAction;
import app.error.ErrorActionParser;

import bg.z_2;
import bg.i0_2;

import ig.e_2;

import h.a_2;
import h.b_2;

import jd.c_2;

import androidx.lifecycle.w0_2;

import kr.co.selrifen.BaseWebActivity;

/**
 * Receives the result of one of several activity launchers, picked by callbackType. 0 is the error
 * screen, 1 a stored callback, 2 camera capture, 3 an image picker, and any other value a plain
 * result.
 */
public final class ActivityResultHandler implements b_2 {
    public final int callbackType;
    public final BaseWebActivity activity;

    public ActivityResultHandler(BaseWebActivity baseWebActivity, int i) {
        this.callbackType = i;
        this.activity = baseWebActivity;
    }

    @Override
    public final void a(Object obj) {
        BaseWebActivity baseWebActivity = this.activity;
        int i = this.callbackType;
        a_2 activityResult = (a_2) obj;
        // callbackType tells which launcher this result belongs to
        switch (i) {
            case 0:
                OkHttpClient webLogger = BaseWebActivity.httpClient;
                m_2.e(baseWebActivity, "this$0");
                m_2.e(activityResult, "it");
                // The flag is set before the intent is read, so an error result counts as received
                // even when it carries no data.
                baseWebActivity.errorResultReceived.set(true);
                Intent intent = activityResult.y;
                // The action stays NONE when the intent or its EXTRA_ERROR_ACTION extra is
                // missing.
                ErrorAction errorAction = ErrorAction.NONE;
                if (intent != null) {
                    String stringExtra = intent.getStringExtra("EXTRA_ERROR_ACTION");
                    if (stringExtra != null) {
                        ErrorAction.Companion.getClass();
                        errorAction = ErrorActionParser.parse(stringExtra);
                    }
                }
                z_2.q(w0_2.e(baseWebActivity), null, null, new AppStateHandler(errorAction, baseWebActivity, null), 3);
                return;
            case 1:
                OkHttpClient callbackLogger = BaseWebActivity.httpClient;
                m_2.e(baseWebActivity, "this$0");
                m_2.e(activityResult, "it");
                c_2 callback = (c_2) baseWebActivity.activityResultCallbackRef.get();
                if (callback != null) {
                    Integer resultCode = activityResult.x;
                    Intent callbackIntent = activityResult.y;
                    // The callback always gets an Intent, never null, so it needs no null check.
                    if (callbackIntent == null) {
                        callbackIntent = new Intent();
                    }
                    callback.invoke(resultCode, callbackIntent);
                    // The reference is cleared after one call, so a later result cannot reach the
                    // same callback. With no stored callback the result is dropped.
                    baseWebActivity.activityResultCallbackRef.clear();
                    return;
                }
                return;
            case 2:
                OkHttpClient captureLogger = BaseWebActivity.httpClient;
                m_2.e(baseWebActivity, "this$0");
                m_2.e(activityResult, "it");
                // -1 is Activity.RESULT_OK. On any other code both fields are cleared, so a later
                // result cannot reuse a stale request or Uri.
                if (activityResult.x != -1) {
                    baseWebActivity.pendingImageRequest = null;
                    baseWebActivity.captureImageUri = null;
                    return;
                }
                // The camera wrote to the Uri prepared before launch, so the result intent is not
                // read here.
                Uri uri = baseWebActivity.captureImageUri;
                if (uri == null) {
                    baseWebActivity.pendingImageRequest = null;
                    baseWebActivity.captureImageUri = null;
                    return;
                }
                e_2 captureDispatcher = i0_2.a;
                // pendingImageRequest is left set on this path, and the copy runs in activityScope
                // on i0_2.a.
                z_2.q(baseWebActivity.activityScope, captureDispatcher, null, new ImageCopyCoroutine(baseWebActivity, uri, null), 2);
                return;
            case 3:
                OkHttpClient pickerLogger = BaseWebActivity.httpClient;
                m_2.e(baseWebActivity, "this$0");
                m_2.e(activityResult, "it");
                if (activityResult.x != -1) {
                    baseWebActivity.pendingImageRequest = null;
                    baseWebActivity.captureImageUri = null;
                    return;
                }
                Intent pickedIntent = activityResult.y;
                // The picker returns the chosen image as the intent's data Uri.
                Uri data = pickedIntent != null ? pickedIntent.getData() : null;
                if (data == null) {
                    baseWebActivity.pendingImageRequest = null;
                    baseWebActivity.captureImageUri = null;
                    return;
                }
                e_2 pickerDispatcher = i0_2.a;
                z_2.q(baseWebActivity.activityScope, pickerDispatcher, null, new ImageCopyCoroutine(baseWebActivity, data, null), 2);
                return;
            default:
                OkHttpClient resultLogger = BaseWebActivity.httpClient;
                m_2.e(baseWebActivity, "this$0");
                m_2.e(activityResult, "it");
                // Unlike cases 2 and 3, a non-OK result or a missing intent leaves no state to
                // reset.
                if (activityResult.x != -1) {
                    return;
                }
                Intent receivedIntent = activityResult.y;
                if (receivedIntent != null) {
                    z_2.q(w0_2.e(baseWebActivity), null, null, new EndOfEventDataCoroutine(receivedIntent, null), 3);
                    return;
                } else {
                    return;
                }
        }
    }
}
