/*
 * Runs one of five settings actions, chosen by the index given at construction, against the owning
 * SettingActivity. Index 0 starts WifiOnlyCoroutine on the activity's coroutine scope; 1 and 2
 * flip the background-play and notification settings and push the new value into the view model's
 * LiveData; 3 opens DownloadPathSettingActivity through the activity's result launcher; any other
 * index opens a store page. Every branch returns Unit.INSTANCE.
 */
package settings;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.activity.result.ActivityResultLauncher;


import kotlin.jvm.internal.Intrinsics;

import kr.co.selrifen.ui.downloadpathsetting.DownloadPathSettingActivity;
import kr.co.selrifen.ui.setting.SettingActivity;

import app.network.NetworkSession;

import appui.NetworkHelper;

import kotlin.jvm.functions.Function0;

import model.BackgroundPlayType;
import options.NotificationSetting;

import kotlin.Unit;

import app.http.ApiConfig;

import kotlin.text.StringsKt;

public final class SettingClickAction implements Function0 {

    /**
     * Selects the branch in invoke; every value outside 0 to 3, negatives included, takes the
     * store-page branch.
     */
    public final int index;

    public final SettingActivity activity;

    public SettingClickAction(SettingActivity settingActivity, int i) {
        this.index = i;
        this.activity = settingActivity;
    }

    @Override
    public final Object invoke() {
        String concat = null;
        Unit unit = Unit.INSTANCE;
        SettingActivity activity = this.activity;
        switch (index) {
            case 0:
                int flagOnLaunch = SettingActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // launch returns at once with the default start and no extra context, so invoke
                // does not wait for the coroutine to finish.
                BuildersKt.launch(activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WifiOnlyCoroutine(activity, null));
                break;
            case 1:
                int flagOnPlayToggle = SettingActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BackgroundPlayType currentPlayMode = activity.backgroundPlayType;
                BackgroundPlayType nextPlayMode = BackgroundPlayType.OFF;
                // Only OFF turns into ON; ON, or any other value including null, becomes OFF, so
                // ON goes to OFF and OFF goes to ON.
                if (currentPlayMode == nextPlayMode) {
                    nextPlayMode = BackgroundPlayType.ON;
                }
                // The activity field is updated before the LiveData and keeps the new mode even
                // when the view model or its LiveData is missing.
                activity.backgroundPlayType = nextPlayMode;
                SettingViewModel settingViewModel = activity.settingViewModel;
                // The view model may be absent, and its LiveData fields are null after
                // SettingViewModel.onCleared, so both are checked before pushing.
                if (settingViewModel != null) {
                    MutableLiveData pushLiveData = settingViewModel.pushState;
                    if (pushLiveData != null) {
                        // setValue must be called on the main thread; observers of pushState
                        // receive the new mode.
                        pushLiveData.setValue(nextPlayMode);
                    }
                }
                break;

            case 2:
                int flagOnNotificationToggle = SettingActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NotificationSetting currentNotificationMode = activity.notificationSetting;
                NotificationSetting nextNotificationMode = NotificationSetting.OFF;
                // Same toggle as background play: OFF becomes ON, anything else becomes OFF.
                if (currentNotificationMode == nextNotificationMode) {
                    nextNotificationMode = NotificationSetting.ON;
                }
                activity.notificationSetting = nextNotificationMode;
                SettingViewModel notificationViewModel = activity.settingViewModel;
                if (notificationViewModel != null) {
                    MutableLiveData notificationLiveData = notificationViewModel.notificationState;
                    if (notificationLiveData != null) {
                        notificationLiveData.setValue(nextNotificationMode);
                    }
                }
                break;

            case 3:
                int flagOnPathSetting = SettingActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityResultLauncher launcher = activity.activityLauncher;
                // Throws right here if the activity's launcher is null, before any Intent is
                // built.
                Intrinsics.checkNotNullParameter(launcher, "launcher");
                Intent intent = new Intent(activity, DownloadPathSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                String currentPath = activity.downloadPath;
                intent.putExtra("EXTRA_CURRENT_PATH", currentPath);
                NetworkHelper.tryLaunchActivity(activity, intent, launcher);

                // Returns directly instead of breaking; the result is the same Unit as in the
                // other branches.
                return unit;
            default:
                int flagOnStoreOpen = SettingActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // observeLifecycle may return null; each step down to storeUrl is null-checked, so
                // a missing session, config or URL all lead to the fallback.
                NetworkSession session = activity.observeLifecycle();
                String str = "market://details?id=";
                ApiConfig storeInfo = session != null ? session.apiConfig : null;
                String storeUrl = storeInfo != null ? storeInfo.storeUrl : null;
                // Without a usable store URL, fall back to the store page of this package
                if (storeUrl != null && !StringsKt.isBlank(storeUrl)) {
                    concat = storeUrl;
                } else {
                    concat = str + activity.getPackageName();
                }
                Uri uri = Uri.parse(concat);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(...)");
                // ACTION_VIEW with the DEFAULT category lets whichever installed app handles this
                // URI open it.
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                viewIntent.addCategory("android.intent.category.DEFAULT");
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // NEW_TASK starts the target in its own task rather than on top of the settings
                // screen's task.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                NetworkHelper.tryStartActivity(activity, viewIntent);
                break;
        }
        // Cases 0, 1, 2 and the default end here, so every path returns Unit.INSTANCE.
        return unit;
    }

}
