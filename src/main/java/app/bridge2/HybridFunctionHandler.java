/*
 * Dispatches hybrid bridge calls by the kind chosen at construction. The first argument is cast to
 * the calling web view's holder, and the second to the request type that kind expects, so a kind
 * paired with the wrong request fails with a ClassCastException. Each branch either answers the
 * page with a named event that carries the request's tag, calls the activity directly, opens
 * system settings, or launches a coroutine in the activity's coroutine scope. Every branch returns
 * Unit.
 */
package app.bridge2;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import com.alrelix.android.ebs.R;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.jallarel.web.JallaRelHolder;
import app.login.LoginViewModel;
import network.NetworkType;
import types.TabType;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridbase.HybridRawEvent;
import kr.co.selrifen.hybridcustomevent.CheckDataNetworkEvent;
import kr.co.selrifen.hybridcustomevent.CheckSavedIdEvent;
import kr.co.selrifen.hybridcustomevent.CheckSystemAlarmEvent;
import kr.co.selrifen.hybridcustomevent.HasCameraEvent;
import kr.co.selrifen.hybridfunction.CheckDataNetworkFunction;
import kr.co.selrifen.hybridfunction.CheckSavedIdFunction;
import kr.co.selrifen.hybridfunction.CheckSystemAlarmFunction;
import kr.co.selrifen.hybridfunction.DownloadMp3StatusFunction;
import kr.co.selrifen.hybridfunction.DownloadStatusFunction;
import kr.co.selrifen.hybridfunction.EvalToParentFunction;
import kr.co.selrifen.hybridfunction.FileUploadFunction;
import kr.co.selrifen.hybridfunction.HasCameraFunction;
import kr.co.selrifen.hybridfunction.InterWinOpenFunction;
import kr.co.selrifen.hybridfunction.LoginCompleteFunction;
import kr.co.selrifen.hybridfunction.LogoutCompleteFunction;
import kr.co.selrifen.hybridfunction.OpenSystemAlarmFunction;
import kr.co.selrifen.hybridfunction.PlayLessonFunction;
import kr.co.selrifen.hybridfunction.SendCustomEventFunction;
import kr.co.selrifen.hybridfunction.SetUserInfoFunction;
import kr.co.selrifen.hybridfunction.VoiceUploadFunction;

public final class HybridFunctionHandler implements Function2 {
   /**
    * Selects the branch in invoke. Values 0 to 15 have their own cases, and any other value falls
    * to default, which expects a DownloadStatusFunction request.
    */
   public final int kind;
   public final BaseWebActivity activity;

   public HybridFunctionHandler(BaseWebActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      BaseWebActivity activity = this.activity;
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            JallaRelHolder info = (JallaRelHolder) first;
            VoiceUploadFunction.Request request = (VoiceUploadFunction.Request) second;
            // Only the holder is passed on, so the completion event goes back to the web view that
            // made the call.
            VoiceUploadCompleteCoroutine block = new VoiceUploadCompleteCoroutine(info, null);
            BuildersKt.launch(activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            return unit;
         }
         case 1: {
            JallaRelHolder info = (JallaRelHolder) first;
            LogoutCompleteFunction.Request request = (LogoutCompleteFunction.Request) second;
            // The order matters: the web view is logged out first, then the stored login data is
            // cleared, and only then is the logout finished with the request's exception flag.
            activity.logoutWebView(info);
            activity.clearLoginData();
            activity.finishLogout(request.getExceptionYn());
            return unit;
         }
         case 2: {
            JallaRelHolder info = (JallaRelHolder) first;
            HasCameraFunction.Request request = (HasCameraFunction.Request) second;
            HybridInterface hybridInterface = info.getHybridInterface();
            if (hybridInterface != null) {
               // The feature name "android.hardware.camera.any" counts a camera facing either way.
               // No reply is sent when the holder has no hybrid interface.
               boolean hasCamera = activity.intentHelper.getAppContext().getPackageManager()
                     .hasSystemFeature("android.hardware.camera.any");
               String tag = request.getTag();
               hybridInterface.fireNamedEvent("ebsihascamera", new HasCameraEvent(hasCamera, tag));
            }
            return unit;
         }
         case 3: {
            JallaRelHolder info = (JallaRelHolder) first;
            InterWinOpenFunction.Request request = (InterWinOpenFunction.Request) second;
            String url = request.getUrl();
            BaseWebActivity.openUrlWithDefaults(activity, url, info.name, 12);
            return unit;
         }
         case 4: {
            JallaRelHolder info = (JallaRelHolder) first;
            CheckDataNetworkFunction.Request request = (CheckDataNetworkFunction.Request) second;
            PopupViewModel viewModel = activity.getViewModel();
            LiveData<?> networkLive;
            NetworkType networkType;
            // A missing view model, live data or live value all fall back to WIFI, so the page
            // always receives a network type.
            if (viewModel == null || (networkLive = viewModel.dataNetworkSetting) == null
                  || (networkType = (NetworkType) networkLive.getValue()) == null) {
               networkType = NetworkType.WIFI;
            }
            HybridInterface hybridInterface = info.getHybridInterface();
            if (hybridInterface != null) {
               String tag = request.getTag();
               hybridInterface.fireNamedEvent("ebsicheckdatanetwork", new CheckDataNetworkEvent(networkType, tag));
            }
            return unit;
         }
         case 5: {
            JallaRelHolder info = (JallaRelHolder) first;
            LoginCompleteFunction.Request request = (LoginCompleteFunction.Request) second;
            // The login web view is closed before the next URL is examined.
            BaseWebActivity.closeWebViewWithDefaults(activity, info, 2);
            request.getSuccessYn();
            String nextUrl = request.getNextUrl();
            String decodedUrl;
            if (nextUrl != null) {
               try {
                  byte[] bytes = Base64.decode(nextUrl, 2);
                  decodedUrl = new String(bytes, Charsets.UTF_8);
                  URI uri = URI.create(decodedUrl);
                  if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                     // only the app's own scheme is allowed besides web links
                     if (!"ebsiapp".equals(uri.getScheme())) {
                        decodedUrl = null;
                     }
                  } else {
                     String host = uri.getHost();
                     if (host != null) {
                        if (!host.equals("study.example") && !kotlin.text.StringsKt.endsWith(host, ".study.example", false) && !host.equals("broadcast.example") && !kotlin.text.StringsKt.endsWith(host, ".broadcast.example", false)) {
                           decodedUrl = null;
                        }
                     } else {
                        // An http or https URI with no host component, such as "http:/path", is
                        // rejected.
                        decodedUrl = null;
                     }
                  }
               } catch (Exception e) {
                  decodedUrl = null;
               }
            } else {
               decodedUrl = null;
            }
            boolean successYn = request.getSuccessYn();
            // A missing tab becomes TabType.NONE, so the login coroutine never receives a null
            // tab.
            TabType nextTab = request.getNextTab() != null ? request.getNextTab() : TabType.NONE;
            // The checked next URL comes first and the popup URL second. The popup URL is passed
            // as received.
            String[] urls = {decodedUrl, request.getPopupUrl()};
            // The lambda ignores its scope argument and hands the continuation to
            // loginCompleteCoroutine with the values captured above.
            Function2 block = (scope, continuation) -> LoginCompleteCoroutineKt.loginCompleteCoroutine(activity, successYn, nextTab, urls, (kotlin.coroutines.Continuation) continuation);
            BuildersKt.launch(activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            return unit;
         }
         case 6: {
            JallaRelHolder info = (JallaRelHolder) first;
            InterWinOpenFunction.Request request = (InterWinOpenFunction.Request) second;
            String url = request.getUrl();
            BaseWebActivity.openUrlWithDefaults(activity, url, info.name, 12);
            return unit;
         }
         case 7: {
            JallaRelHolder info = (JallaRelHolder) first;
            CheckSavedIdFunction.Request request = (CheckSavedIdFunction.Request) second;
            HybridInterface hybridInterface = info.getHybridInterface();
            if (hybridInterface != null) {
               LoginViewModel loginViewModel = activity.getSessionStore();
               LiveData<?> savedIdLive;
               String savedId;
               // The saved id is read from the login view model's errorLive value.
               if (loginViewModel != null && (savedIdLive = loginViewModel.errorLive) != null) {
                  savedId = (String) savedIdLive.getValue();
               } else {
                  savedId = null;
               }
               // A null or blank id becomes an empty string, so the event always carries a
               // non-null value.
               if (savedId == null || StringsKt.isBlank(savedId)) {
                  savedId = "";
               }
               String tag = request.getTag();
               hybridInterface.fireNamedEvent("ebsichecksavedid", new CheckSavedIdEvent(savedId, tag));
            }
            return unit;
         }
         case 8: {
            JallaRelHolder info = (JallaRelHolder) first;
            CheckSystemAlarmFunction.Request request = (CheckSystemAlarmFunction.Request) second;
            String channelId = activity.getString(R.string.ebsi_fcm_notification_channel_id);
            // Whether notifications are enabled is checked for the channel named by the string
            // resource. That check runs even when there is no hybrid interface to reply to.
            boolean enabled = activity.intentHelper.isChannelEnabled(channelId);
            HybridInterface hybridInterface = info.getHybridInterface();
            if (hybridInterface != null) {
               String tag = request.getTag();
               hybridInterface.fireNamedEvent("ebsichecksystemalarm", new CheckSystemAlarmEvent(enabled, tag));
            }
            return unit;
         }
         case 9: {
            JallaRelHolder info = (JallaRelHolder) first;
            SetUserInfoFunction.Request request = (SetUserInfoFunction.Request) second;
            // All eight request fields are passed to the activity unchanged.
            activity.saveUserInfo(request.getUserId(), request.getPassword(), request.getPlainId(), request.getTotalId(),
                  request.getAutoLoginYn(), request.getAutoLoginKey(), request.getSaveIdYn(), request.getApiKey());
            return unit;
         }
         case 10: {
            JallaRelHolder info = (JallaRelHolder) first;
            FileUploadFunction.Request request = (FileUploadFunction.Request) second;
            String uploadUrl = request.getUploadUrl();
            String tag = request.getTag();
            // The upload URL and tag are handed to FileUploadChooserCoroutine, which runs in the
            // activity's scope.
            FileUploadChooserCoroutine block = new FileUploadChooserCoroutine(uploadUrl, tag, activity, null);
            BuildersKt.launch(activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            return unit;
         }
         case 11: {
            JallaRelHolder info = (JallaRelHolder) first;
            DownloadMp3StatusFunction.Request request = (DownloadMp3StatusFunction.Request) second;
            Map<String, String> pending = info.pendingRequests;
            if (pending != null) {
               pending.put(DownloadMp3StatusFunction.class.toString(), request.getTag());
            }
            Map<String, String> pendingAfter = info.pendingRequests;
            if (pendingAfter != null) {
               pendingAfter.remove(DownloadMp3StatusFunction.class.toString());
            }
            // The MP3 status work runs as a coroutine in the activity's scope, with the calling
            // holder and the request.
            DownloadMp3StatusWorker block = new DownloadMp3StatusWorker(activity, info, request, null);
            BuildersKt.launch(activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            return unit;
         }
         case 12: {
            JallaRelHolder info = (JallaRelHolder) first;
            SendCustomEventFunction.Request request = (SendCustomEventFunction.Request) second;
            String name = request.getName();
            String detail = request.getDetail();
            HybridRawEvent event = new HybridRawEvent(name, detail);
            // The raw event is built from the page's name and detail. It is given, together with
            // the sending holder, to runWithWebViewInfo through a RawEventForward.
            HybridInterface.Companion.runWithWebViewInfo(new RawEventForward(info, event));
            return unit;
         }
         case 13: {
            JallaRelHolder info = (JallaRelHolder) first;
            OpenSystemAlarmFunction.Request request = (OpenSystemAlarmFunction.Request) second;
            Map<String, String> pending = info.pendingRequests;
            if (pending != null) {
               // The tag is keyed by the function's class name. The holder is stored only weakly
               // on the activity, so this state does not keep the web view alive while the
               // settings screen is open.
               pending.put(OpenSystemAlarmFunction.class.getName(), request.getTag());
            }
            activity.systemAlarmHolderRef = new WeakReference<>(info);
            String channelId = activity.getString(R.string.ebsi_fcm_notification_channel_id);
            Intent intent = new Intent();
            boolean notificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
            boolean hasChannel = false;
            // The channel page is used only when app notifications are on, the channel id is not
            // null, the API level is 26 or higher, and the notification manager knows that
            // channel. If notifications are off, the app-level settings page opens instead.
            if (notificationsEnabled && channelId != null && Build.VERSION.SDK_INT >= 26) {
               Object systemService = activity.getSystemService("notification");
               NotificationManager manager;
               if (systemService instanceof NotificationManager) {
                  manager = (NotificationManager) systemService;
               } else {
                  manager = null;
               }
               if (manager != null && manager.getNotificationChannel(channelId) != null) {
                  hasChannel = true;
               }
            }
            int sdkInt = Build.VERSION.SDK_INT;
            // API 28 and higher add FLAG_ACTIVITY_NEW_TASK and use the standard package extra. API
            // 26 and 27 use the same extras without the flag. Below 26, the app-level page is
            // opened with the legacy app_package and app_uid extras.
            if (sdkInt >= 28) {
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               if (hasChannel) {
                  intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                  intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
               } else {
                  intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
               }
               intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            } else if (sdkInt >= 26) {
               if (hasChannel) {
                  intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                  intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
               } else {
                  intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
               }
               intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            } else if (sdkInt >= 25) {
               intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
               intent.putExtra("app_package", activity.getPackageName());
               intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else {
               intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
               intent.putExtra("app_package", activity.getPackageName());
               intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            activity.startActivity(intent);
            return unit;
         }
         case 14: {
            JallaRelHolder info = (JallaRelHolder) first;
            EvalToParentFunction.Request request = (EvalToParentFunction.Request) second;
            String code = request.getCode();
            // The holder's startUrl value is used as the name of the parent web view.
            String parentName = info.startUrl;
            // The activity's own lookup is tried first. The wider search runs only when it returns
            // null, and if both fail the code is dropped with no reply.
            JallaRelHolder parent = activity.findWebViewHolder(parentName);
            if (parent != null) {
               HybridInterface hybridInterface = parent.getHybridInterface();
               if (hybridInterface != null) {
                  hybridInterface.invokeJavascriptCode(code);
               }
            } else {
               // look the parent up among all registered web views
               Ref.ObjectRef<JallaRelHolder> found = new Ref.ObjectRef<>();
               HybridInterface.Companion.runWithWebViewInfo(new WebViewNameMatch(parentName, found));
               JallaRelHolder holder = found.element;
               if (holder != null) {
                  HybridInterface hybridInterface = holder.getHybridInterface();
                  if (hybridInterface != null) {
                     hybridInterface.invokeJavascriptCode(code);
                  }
               }
            }
            return unit;
         }
         case 15: {
            JallaRelHolder info = (JallaRelHolder) first;
            PlayLessonFunction.Request request = (PlayLessonFunction.Request) second;
            return unit;
         }
         default: {
            JallaRelHolder info = (JallaRelHolder) first;
            DownloadStatusFunction.Request request = (DownloadStatusFunction.Request) second;
            // The default branch handles DownloadStatusFunction requests. It launches a
            // DownloadStatusCoroutine in the activity's scope, and that coroutine starts the
            // progress job itself.
            DownloadStatusCoroutine block = new DownloadStatusCoroutine(activity, info, request, null);
            BuildersKt.launch(activity.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            return unit;
         }
      }
   }
}
