package settings;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.b0_2;

import bg.z_2;

import navigation.ActivityLauncher;

import util.ListHelper;

import collections.m_2;

import kr.co.selrifen.ui.downloadpathsetting.DownloadPathSettingActivity;
import kr.co.selrifen.ui.setting.SettingActivity;

import app.network.NetworkSession;

import appui.NetworkHelper;

import jd.a_2;

import model.BackgroundPlayType;
import options.NotificationSetting;

import vc.s_2;

import model.StoreInfo;

import yf.k_2;

/**
 * Runs one settings action chosen by index: 0 starts WifiOnlyCoroutine, 1 and 2 toggle modes, 3
 * opens the download path screen, any other value opens the store page.
 */
public final class SettingClickAction implements a_2 {

    public final int index;

    public final SettingActivity activity;

    public SettingClickAction(SettingActivity settingActivity, int i) {
        this.index = i;
        this.activity = settingActivity;
    }

    @Override
    public final Object c() {
        String concat = null;
        s_2 unit = s_2.a;
        SettingActivity activity = this.activity;
        switch (index) {
            case 0:
                int flagOnLaunch = SettingActivity.INITIAL_FLAG;
                m_2.e(activity, "this$0");
                z_2.q(activity.coroutineScope, null, null, new WifiOnlyCoroutine(activity, null), 3);
                break;
            case 1:
                int flagOnPlayToggle = SettingActivity.INITIAL_FLAG;
                m_2.e(activity, "this$0");
                BackgroundPlayType currentPlayMode = activity.backgroundPlayType;
                // Any mode other than OFF becomes OFF, and OFF becomes ON, so ON turns OFF and OFF
                // turns ON.
                BackgroundPlayType nextPlayMode = BackgroundPlayType.OFF;
                if (currentPlayMode == nextPlayMode) {
                    nextPlayMode = BackgroundPlayType.ON;
                }
                activity.backgroundPlayType = nextPlayMode;
                SettingViewModel settingViewModel = activity.viewModel;
                // Posting is skipped once the view model's states have been cleared to null; the
                // activity field still changes.
                if (settingViewModel != null) {
                    b0_2 pushLiveData = settingViewModel.pushState;
                    if (pushLiveData != null) {
                        pushLiveData.l(nextPlayMode);
                    }
                }
                break;

            case 2:
                int flagOnNotificationToggle = SettingActivity.INITIAL_FLAG;
                m_2.e(activity, "this$0");
                NotificationSetting currentNotificationMode = activity.notificationSetting;
                NotificationSetting nextNotificationMode = NotificationSetting.OFF;
                // Same toggle rule as background play: only OFF becomes ON, every other mode
                // becomes OFF.
                if (currentNotificationMode == nextNotificationMode) {
                    nextNotificationMode = NotificationSetting.ON;
                }
                activity.notificationSetting = nextNotificationMode;
                SettingViewModel notificationViewModel = activity.viewModel;
                if (notificationViewModel != null) {
                    b0_2 notificationLiveData = notificationViewModel.notificationState;
                    if (notificationLiveData != null) {
                        notificationLiveData.l(nextNotificationMode);
                    }
                }
                break;

            case 3:
                int flagOnPathSetting = SettingActivity.INITIAL_FLAG;
                m_2.e(activity, "this$0");
                ActivityLauncher launcher = activity.activityLauncher;
                m_2.e(launcher, "launcher");
                Intent intent = new Intent(activity, DownloadPathSettingActivity.class);
                // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION.
                intent.addFlags(65536);
                String currentPath = activity.downloadPath;
                // Hands the current download path to the next screen under the EXTRA_CURRENT_PATH
                // key.
                intent.putExtra("EXTRA_CURRENT_PATH", currentPath);
                NetworkHelper.tryLaunchActivity(activity, intent, launcher);

                // Returns the same unit value that the break paths return.
                return unit;
            default:
                // Every index outside 0 to 3 lands here.
                int flagOnStoreOpen = SettingActivity.INITIAL_FLAG;
                m_2.e(activity, "this$0");
                NetworkSession session = activity.observeLifecycle();
                String str = "market://details?id=";
                StoreInfo storeInfo = session != null ? session.storeInfo : null;
                String storeUrl = storeInfo != null ? storeInfo.storeUrl : null;
                // Without a usable store URL, fall back to the store page of this package
                if (storeUrl != null && !k_2.i0(storeUrl)) {
                    concat = storeUrl;
                } else {
                    concat = ListHelper.concat(str, activity.getPackageName());
                }
                Uri uri = Uri.parse(concat);
                m_2.d(uri, "parse(...)");
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
                viewIntent.addCategory("android.intent.category.DEFAULT");
                viewIntent.addFlags(65536);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, added alongside NO_ANIMATION.
                viewIntent.addFlags(268435456);
                NetworkHelper.tryStartActivity(activity, viewIntent);
                break;
        }
        return unit;
    }

}
