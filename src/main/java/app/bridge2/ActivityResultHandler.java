/*
 * Routes each ActivityResult for a BaseWebActivity to one of five branches, chosen by the int
 * fixed at construction. Branch 0 sets the activity's errorShown flag, reads an ErrorAction from
 * the result Intent and passes it to AppStateHandler on the lifecycle scope. Branch 1 hands the
 * result code and Intent to the callback held in pendingResultCallback, then clears it. Branches 2
 * and 3 copy a captured or picked image Uri through ImageCopyCoroutine, or clear the pending image
 * state when there is nothing to copy. Any other value runs EndOfEventDataCoroutine with the
 * Intent of a successful result.
 */
package app.bridge2;

import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import model.ErrorAction;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LifecycleOwnerKt;

import kr.co.selrifen.BaseWebActivity;

/**
 * Both fields are set once in the constructor, and callbackType decides the branch for every
 * result this instance receives.
 */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int callbackType;
    public final BaseWebActivity activity;

    public ActivityResultHandler(BaseWebActivity baseWebActivity, int i) {
        this.callbackType = i;
        this.activity = baseWebActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        BaseWebActivity baseWebActivity = this.activity;
        int i = this.callbackType;
        ActivityResult activityResult = obj;
        // callbackType tells which launcher this result belongs to
        switch (i) {
            case 0:
                OkHttpClient webLogger = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // errorShown is set before the Intent is inspected, so it becomes true even when
                // the result carries no action.
                baseWebActivity.errorShown.set(true);
                Intent intent = activityResult.getData();
                // The action stays NONE when there is no Intent or no EXTRA_ERROR_ACTION extra;
                // otherwise ErrorAction.parse decides it.
                ErrorAction errorAction = ErrorAction.NONE;
                if (intent != null) {
                    String stringExtra = intent.getStringExtra("EXTRA_ERROR_ACTION");
                    if (stringExtra != null) {
                        ErrorAction.Companion.getClass();
                        errorAction = ErrorAction.parse(stringExtra);
                    }
                }
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseWebActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppStateHandler(errorAction, baseWebActivity, null));
                return;
            case 1:
                OkHttpClient callbackLogger = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // With no callback held, the result is dropped; a missing Intent is replaced by an
                // empty one so the callback always receives a non-null Intent.
                Function2 callback = (Function2) baseWebActivity.pendingResultCallback.get();
                if (callback != null) {
                    Integer resultCode = activityResult.getResultCode();
                    Intent callbackIntent = activityResult.getData();
                    if (callbackIntent == null) {
                        callbackIntent = new Intent();
                    }
                    callback.invoke(resultCode, callbackIntent);
                    // The callback is cleared only after invoke returns, so one that throws stays
                    // in place.
                    baseWebActivity.pendingResultCallback.clear();
                    return;
                }
                return;
            case 2:
                OkHttpClient captureLogger = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, drops both the
                // pending request and the capture Uri.
                if (activityResult.getResultCode() != -1) {
                    baseWebActivity.pendingImageRequest = null;
                    baseWebActivity.captureImageUri = null;
                    return;
                }
                // This branch takes the image location from the activity's captureImageUri rather
                // than from the result Intent, and a null Uri clears state the same way a cancel
                // does.
                Uri uri = baseWebActivity.captureImageUri;
                if (uri == null) {
                    baseWebActivity.pendingImageRequest = null;
                    baseWebActivity.captureImageUri = null;
                    return;
                }
                CoroutineDispatcher captureDispatcher = Dispatchers.getIO();
                // pendingImageRequest is left set on this path, and the copy runs in activityScope
                // on Dispatchers.IO.
                BuildersKt.launch(baseWebActivity.activityScope, captureDispatcher, CoroutineStart.DEFAULT, new ImageCopyCoroutine(baseWebActivity, uri, null));
                return;
            case 3:
                OkHttpClient pickerLogger = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                if (activityResult.getResultCode() != -1) {
                    baseWebActivity.pendingImageRequest = null;
                    baseWebActivity.captureImageUri = null;
                    return;
                }
                Intent pickedIntent = activityResult.getData();
                // Here the location comes from the result Intent's data instead; a missing Intent
                // or missing data clears the same state as a cancel.
                Uri data = pickedIntent != null ? pickedIntent.getData() : null;
                if (data == null) {
                    baseWebActivity.pendingImageRequest = null;
                    baseWebActivity.captureImageUri = null;
                    return;
                }
                CoroutineDispatcher pickerDispatcher = Dispatchers.getIO();
                BuildersKt.launch(baseWebActivity.activityScope, pickerDispatcher, CoroutineStart.DEFAULT, new ImageCopyCoroutine(baseWebActivity, data, null));
                return;
            default:
                OkHttpClient resultLogger = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity, "this$0");
                Intrinsics.checkNotNullParameter(activityResult, "it");
                // Only RESULT_OK with a non-null Intent starts EndOfEventDataCoroutine; every
                // other outcome returns without touching activity state.
                if (activityResult.getResultCode() != -1) {
                    return;
                }
                Intent receivedIntent = activityResult.getData();
                if (receivedIntent != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(baseWebActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) (scope, continuation) -> new EndOfEventDataCoroutine(receivedIntent).run((kotlin.coroutines.Continuation) continuation));
                    return;
                } else {
                    return;
                }
        }
    }
}
