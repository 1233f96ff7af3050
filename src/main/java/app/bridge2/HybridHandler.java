/*
 * Handles the hybrid functions of a web activity. One class serves many callbacks, and the index
 * given at construction picks which private method invoke runs on its argument. The install
 * methods do not act at once: they register a WebActivityAction, HybridFunctionHandler or
 * HybridHandler on the function object passed in, and the real work happens when that function
 * later fires. The other methods act on a request right away: they start PlayerActivity with
 * extras, launch coroutines, send a HEAD request before a download, or open and close web views.
 * State shared across calls lives in the activity and in static AppSettings fields.
 */
package app.bridge2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.CookieManager;

import java.util.ArrayList;

import appui.AppSettings;
import app.core.PreferenceStore;
import app.download.DownloadCallback;
import appui.ToastHelper;
import app.jallarel.web.JallaRelHolder;
import app.login.DelayedLoginCoroutine;
import app.login.LoginViewModel;
import media.MediaInfo;
import app.player.actions.PlayerType;
import appui.NetworkHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.selrifen.BaseActivity;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.httpapi.PlayChatbotBinder;
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth;
import kr.co.selrifen.hybridbase.HybridFunctionViaEmpty;
import kr.co.selrifen.hybridbase.HybridFunctionViaRequest;
import kr.co.selrifen.hybridfunction.CameraCallFunction;
import kr.co.selrifen.hybridfunction.ChangeBottomTabFunction;
import kr.co.selrifen.hybridfunction.DownloadFileFunction;
import kr.co.selrifen.hybridfunction.DownloadFunction;
import kr.co.selrifen.hybridfunction.DownloadMp3Function;
import kr.co.selrifen.hybridfunction.FileUploadFunction;
import kr.co.selrifen.hybridfunction.HasCameraFunction;
import kr.co.selrifen.hybridfunction.OpenMoviePlayerFunction;
import kr.co.selrifen.hybridfunction.OpenMp3PlayerFunction;
import kr.co.selrifen.hybridfunction.OpenPlayerFunction;
import kr.co.selrifen.hybridfunction.OuterWinOpenFunction;
import kr.co.selrifen.hybridfunction.SetMyNewCntFunction;
import kr.co.selrifen.hybridfunction.ShareMessageFunction;
import kr.co.selrifen.hybridfunction.ShowToastMessageFunction;
import kr.co.selrifen.hybridfunction.VoiceRecordFunction;
import kr.co.selrifen.hybridfunction.VoiceUploadFunction;
import kr.co.selrifen.hybridfunction.oldscheme.MunhangPlayOldSchemeFunction;
import kr.co.selrifen.ui.player.PlayerActivity;

// Callback for hybrid functions of a web activity; index selects which handler runs.
public final class HybridHandler implements Function1 {

    /**
     * Fixed at construction; invoke maps it to a handler, and any value outside 0 to 19, negatives
     * included, falls through to installFileUpload.
     */
    public final int index;

    /**
     * Activity that every handler acts on; the handler keeps a strong reference to it for as long
     * as it is registered.
     */
    public final BaseWebActivity activity;

    public HybridHandler(BaseWebActivity baseWebActivity, int i) {
        this.index = i; this.activity = baseWebActivity;
    }

    @Override
    public final Object invoke(Object it) {
        // The cast in each case must match the argument type for that index, or a
        // ClassCastException is thrown. Indices 3 and 11 run the same close handler. Index 17
        // installs a handler with index 18, so share requests come back into this class through
        // case 18.
        switch (this.index) {
            case 0: return installCameraCall((CameraCallFunction) it);
            case 1: return openPlayer((OpenPlayerFunction.Request) it);
            case 2: return showToast((ShowToastMessageFunction.Request) it);
            case 3: return closeWebView((JallaRelHolder) it);
            case 4: return installHasCamera((HasCameraFunction) it);
            case 5: return downloadFile((DownloadFileFunction.Request) it);
            case 6: return openMp3Player((OpenMp3PlayerFunction.Request) it);
            case 7: return setMyNewCnt((SetMyNewCntFunction.Request) it);
            case 8: return openCameraCallAndClose((JallaRelHolder) it);
            case 9: return installVoiceRecord((VoiceRecordFunction) it);
            case 10: return changeBottomTab((ChangeBottomTabFunction.Request) it);
            case 11: return closeWebView((JallaRelHolder) it);
            case 12: return playMunhang((MunhangPlayOldSchemeFunction.Request) it);
            case 13: return installVoiceUpload((VoiceUploadFunction) it);
            case 14: return openMoviePlayer((OpenMoviePlayerFunction.Request) it);
            case 15: return downloadMp3((DownloadMp3Function.Request) it);
            case 16: return openOuterWindow((OuterWinOpenFunction.Request) it);
            case 17: return installShareMessage((ShareMessageFunction) it);
            case 18: return shareMessage((ShareMessageFunction.Request) it);
            case 19: return download((DownloadFunction.Request) it);
            default: return installFileUpload((FileUploadFunction) it);
        }
    }

    private Unit installCameraCall(HybridFunctionViaEmpty fn) {
        BaseWebActivity activity = this.activity;
        // Index 1 makes the registered action run WebActivityAction.openCameraCall, which is
        // guarded against repeated launches.
        fn.setAction(new WebActivityAction(activity, 1));
        return Unit.INSTANCE;
    }

    private Unit openPlayer(OpenPlayerFunction.Request request) {
        BaseWebActivity activity = this.activity;
        // If the player cannot be opened, the request is dropped without a message.
        if (BaseActivity.canOpenPlayer(activity)) {
            // The lambda only captures the request and activity; the coroutine body runs later on
            // activity.coroutineScope, so this method returns before the player opens.
            kotlin.jvm.functions.Function2 openPlayerCoroutine = (scope, continuation) -> OpenPlayerCoroutineKt.openPlayerCoroutine(request, activity, (kotlin.coroutines.Continuation) continuation);
            kotlinx.coroutines.BuildersKt.launch(activity.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, openPlayerCoroutine);
        }
        return Unit.INSTANCE;
    }

    private Unit showToast(ShowToastMessageFunction.Request request) {
        BaseWebActivity activity = this.activity;
        String message = request.getMessage();
        ToastHelper.show(activity.toastHelper, message, 6);
        return Unit.INSTANCE;
    }

    private Unit closeWebView(JallaRelHolder info) {
        BaseWebActivity activity = this.activity;
        // Closes the web view described by the holder; cases 3, 8 and 11 all end here.
        BaseWebActivity.closeWebViewWithDefaults(activity, info, 6);
        return Unit.INSTANCE;
    }

    private Unit installHasCamera(HybridFunctionViaBoth fn) {
        BaseWebActivity activity = this.activity;
        // Index 2 selects the HybridFunctionHandler branch that answers the has-camera query with
        // both request and response.
        fn.setBiConsumer(new HybridFunctionHandler(activity, 2));
        return Unit.INSTANCE;
    }

    private Unit downloadFile(DownloadFileFunction.Request request) {
        BaseWebActivity activity = this.activity;
        String url = request.getUrl();
        // A null or blank URL ends the call without a request or a toast.
        if (url != null) {
            String string = kotlin.text.StringsKt.isBlank(url) ? null : url;
            if (string != null) {
                // Cookies are looked up under https plus the host only, so the path and query of
                // the download URL do not affect which cookies are sent.
                String host = Uri.parse(string).getHost();
                String baseUrl = "https://" + host;
                String uri = baseUrl != null ? baseUrl : string;
                CookieManager cookieManager = CookieManager.getInstance();
                String cookie = cookieManager.getCookie(uri);
                okhttp3.Request headRequest;
                try {
                    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                    builder.url(string);
                    builder.method("HEAD", null);
                    // Throws when the cookie manager has no cookie for the host; the catch below
                    // turns that, or a URL OkHttp rejects, into an error toast and no request.
                    Intrinsics.checkNotNull(cookie);
                    builder.header("cookie", cookie);
                    // Lazily creates the shared settings singleton before its static fields are
                    // read.
                    if (AppSettings.instance == null) {
                        AppSettings.instance = new AppSettings();
                    }
                    Intrinsics.checkNotNull(AppSettings.instance);
                    PreferenceStore preferenceStore = new PreferenceStore(0);
                    preferenceStore.context = activity;
                    // The user agent is loaded from preferences only while the cached static value
                    // is blank; after the first non-blank load every later download reuses it.
                    if (kotlin.text.StringsKt.isBlank(AppSettings.userAgent)) {
                        AppSettings.userAgent = PreferenceStore.getString(preferenceStore, "KEY_USER_AGENT", "");
                    }
                    builder.header("User-Agent", AppSettings.userAgent);
                    headRequest = builder.build();
                } catch (Exception e) {
                    ToastHelper.show(activity.toastHelper,
                            "\ub2e4\uc6b4\ub85c\ub4dc \ud560 \uc218 \uc5c6\ub294 \uacbd\ub85c\uc785\ub2c8\ub2e4.", 6);
                    return Unit.INSTANCE;
                }
                okhttp3.OkHttpClient httpClient = BaseWebActivity.httpClient;
                // The HEAD call runs asynchronously on the shared client, and DownloadCallback
                // receives the activity and the original URL to continue once headers arrive.
                httpClient.newCall(headRequest).enqueue(new DownloadCallback(activity, string, false));
            }
        }
        return Unit.INSTANCE;
    }

    private Unit openMp3Player(OpenMp3PlayerFunction.Request request) {
        BaseWebActivity activity = this.activity;
        if (BaseActivity.canOpenPlayer(activity)) {
            String subjectTitle = request.getTitle();
            Iterable<OpenMp3PlayerFunction.Mp3Content> contentList = request.getContentList();
            // Pre-sizes the list to the content count when the source is a Collection, otherwise
            // to 10.
            ArrayList mediaList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(contentList, 10));

            for (OpenMp3PlayerFunction.Mp3Content content : contentList) {
                String title = content.getContentTitle();
                String sequence = content.getSequence();
                String printCode = content.getPrintCode();
                String playUrl = content.getContentUrl();
                // Each entry keeps the content URL, title, print code and sequence; the true flag
                // and the final mask are passed as they stand.
                mediaList.add(new MediaInfo(0, playUrl, null, title, null, 0L, null, 0L, printCode, true, sequence, null, 0L, false, null, 63732));
            }

            // Copied into an ArrayList because putParcelableArrayListExtra needs that concrete
            // type.
            ArrayList arrayList = new ArrayList(mediaList);
            Intent intent = new Intent(activity, PlayerActivity.class);
            intent.putExtra("extraPlayType", PlayerType.TYPE_MP3);
            intent.putExtra("extraSubjectTitle", subjectTitle);
            intent.putParcelableArrayListExtra("extraMediaList", arrayList);
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    private Unit setMyNewCnt(SetMyNewCntFunction.Request request) {
        BaseWebActivity activity = this.activity;
        // With no session store the count is dropped.
        LoginViewModel loginViewModel = activity.getSessionStore();
        if (loginViewModel != null) {
            int cnt = request.getCnt();
            // The view model itself is the coroutine scope, so the coroutine is tied to its
            // lifetime, not to the activity's.
            kotlinx.coroutines.BuildersKt.launch(loginViewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedLoginCoroutine(loginViewModel, cnt, null));
        }
        return Unit.INSTANCE;
    }

    private Unit openCameraCallAndClose(JallaRelHolder info) {
        BaseWebActivity activity = this.activity;
        // The camera-call URL is opened first and the web view closed after, so the close does not
        // cut off the new page. Unlike WebActivityAction.openCameraCall, this path has no
        // launchGuard check.
        BaseWebActivity.openUrlWithDefaults(activity, "ebsiapp://camera-call", null, 14);
        BaseWebActivity.closeWebViewWithDefaults(activity, info, 6);
        return Unit.INSTANCE;
    }

    private Unit installVoiceRecord(HybridFunctionViaEmpty fn) {
        BaseWebActivity activity = this.activity;
        // Index 4 falls into the default branch of WebActivityAction, which opens RecordActivity.
        fn.setAction(new WebActivityAction(activity, 4));
        return Unit.INSTANCE;
    }

    private Unit changeBottomTab(ChangeBottomTabFunction.Request request) {
        BaseWebActivity activity = this.activity;
        if (request.getTab().requiresLogin) {
            LoginViewModel loginViewModel = activity.getSessionStore();
            androidx.lifecycle.MutableLiveData userIdLive;
            boolean loggedIn;
            // loggedIn is true only when the LiveData holds Boolean.TRUE; a missing store, missing
            // LiveData or null value all count as logged out.
            if (loginViewModel != null && (userIdLive = loginViewModel.userIdLive) != null) {
                loggedIn = Intrinsics.areEqual(userIdLive.getValue(), Boolean.TRUE);
            } else {
                loggedIn = false;
            }
            // Tabs that need a login open the login page instead while logged out.
            if (!loggedIn) {
                String loginUrl = LoginUrls.buildLoginUrlDefaults(request.getTab(), request.getPopupUrl(), 4);
                BaseWebActivity.openUrlWithDefaults(activity, loginUrl, null, 14);
                return Unit.INSTANCE;
            }
        }
        // Reached for tabs that need no login, and for login tabs once the user is logged in.
        PopupViewModel viewModel = activity.getViewModel();
        if (viewModel != null) {
            viewModel.showPopup(request.getTab(), true, request.getPopupUrl());
        }
        return Unit.INSTANCE;
    }

    private Unit playMunhang(MunhangPlayOldSchemeFunction.Request request) {
        BaseWebActivity activity = this.activity;
        String prtCd = request.getPrtCd();
        // Each null id is replaced by an empty string, so PlayChatbot always gets non-null fields.
        if (prtCd == null) {
            prtCd = "";
        }
        String txbkQuesId = request.getTxbkQuesId();
        if (txbkQuesId == null) {
            txbkQuesId = "";
        }
        String chtLtbkLctrId = request.getLessonId();
        if (chtLtbkLctrId == null) {
            chtLtbkLctrId = "";
        }
        String chtLtbkId = request.getBookId();
        if (chtLtbkId == null) {
            chtLtbkId = "";
        }
        String cosId = request.getSubjectId();
        if (cosId == null) {
            cosId = "";
        }
        String cosAplyId = request.getItemId();
        if (cosAplyId == null) {
            cosAplyId = "";
        }
        String userId = request.getUserId();
        if (userId == null) {
            userId = "";
        }
        // userId is read last but passed second; the constructor order differs from the reading
        // order.
        PlayChatbotBinder.PlayChatbot chatbot = new PlayChatbotBinder.PlayChatbot(prtCd, userId, txbkQuesId, chtLtbkLctrId, chtLtbkId, cosId, cosAplyId);
        Integer startTime = request.getStartTime();
        // startTime is in seconds and becomes milliseconds; 90 gives 90000, and null gives 0. The
        // 1000L literal makes the product a long, so large values do not overflow int.
        long playPosition = (startTime != null ? startTime.intValue() : 0) * 1000L;
        String subjectTitle = request.getTitle();
        String videoUrl = request.getUrl();
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("extraPlayType", PlayerType.TYPE_PURIBOT);
        intent.putExtra("extraSubjectTitle", subjectTitle);
        intent.putExtra("extraPlayPosition", playPosition);
        intent.putExtra("extraVideoUrl", videoUrl);
        // The cast picks the String overload of putExtra, so the key is present with a null value.
        intent.putExtra("extraSubtitleUrl", (String) null);
        intent.putExtra("extraChatbot", chatbot);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }

    private Unit installVoiceUpload(HybridFunctionViaBoth fn) {
        BaseWebActivity activity = this.activity;
        // Index 0 selects the voice-upload branch of HybridFunctionHandler.
        fn.setBiConsumer(new HybridFunctionHandler(activity, 0));
        return Unit.INSTANCE;
    }

    private Unit openMoviePlayer(OpenMoviePlayerFunction.Request request) {
        BaseWebActivity activity = this.activity;
        if (BaseActivity.canOpenPlayer(activity)) {
            // The choice rests on the enum's declaration order: ordinal 3 opens a sample with only
            // title and URL, ordinal 1 opens a preview with ids, subtitles, category and start
            // position, and every other type does nothing.
            if (request.getType().ordinal() != 3) {
                if (request.getType().ordinal() == 1) {
                    Integer startTime = request.getStartTime();
                    long playPosition = (startTime != null ? startTime.intValue() : 0) * 1000L;
                    String subjectTitle = request.getTitle();
                    String subjectId = request.getSubjectId();
                    if (subjectId == null) {
                        subjectId = "";
                    }
                    String lessonId = request.getLessonId();
                    if (lessonId == null) {
                        lessonId = "";
                    }
                    String videoUrl = request.getUrl();
                    String subtitleUrl = request.getSubtitleUrl();
                    String chkCatCd = request.getPreviewCatCd();
                    Intent intent = new Intent(activity, PlayerActivity.class);
                    intent.putExtra("extraPlayType", PlayerType.TYPE_PREVIEW);
                    intent.putExtra("extraSubjectTitle", subjectTitle);
                    intent.putExtra("extraSubjectId", subjectId);
                    intent.putExtra("extraLessonId", lessonId);
                    intent.putExtra("extraVideoUrl", videoUrl);
                    intent.putExtra("extraSubtitleUrl", subtitleUrl);
                    intent.putExtra("extraCategoryCode", chkCatCd);
                    intent.putExtra("extraPlayPosition", playPosition);
                    activity.startActivity(intent);
                }
            } else {
                String subjectTitle2 = request.getTitle();
                String videoUrl2 = request.getUrl();
                Intent intent2 = new Intent(activity, PlayerActivity.class);
                intent2.putExtra("extraPlayType", PlayerType.TYPE_SAMPLE);
                intent2.putExtra("extraSubjectTitle", subjectTitle2);
                intent2.putExtra("extraVideoUrl", videoUrl2);
                intent2.putExtra("extraSubtitleUrl", (String) null);
                activity.startActivity(intent2);
            }
        }
        return Unit.INSTANCE;
    }

    private Unit downloadMp3(DownloadMp3Function.Request request) {
        BaseWebActivity activity = this.activity;
        // Both an empty subject id and an empty index list skip the download silently.
        if (request.getSubjectId().length() != 0) {
            if (!request.getIndexIdList().isEmpty()) {
                DownloadMp3Coroutine downloadCoroutine = new DownloadMp3Coroutine(activity, request, null);
                // The coroutine holds the whole request; runCoroutine decides the scope it runs
                // on.
                activity.runCoroutine(downloadCoroutine);
            }
        }
        return Unit.INSTANCE;
    }

    private Unit openOuterWindow(OuterWinOpenFunction.Request request) {
        BaseWebActivity activity = this.activity;
        activity.openUrl(request.getUrl());
        return Unit.INSTANCE;
    }

    private Unit installShareMessage(HybridFunctionViaRequest fn) {
        BaseWebActivity activity = this.activity;
        // Registers a consumer with index 18, so each share request is handled by shareMessage
        // below.
        fn.setConsumer(new HybridHandler(activity, 18));
        return Unit.INSTANCE;
    }

    private Unit shareMessage(ShareMessageFunction.Request request) {
        BaseWebActivity activity = this.activity;
        // Plain text ACTION_SEND with no chooser; tryStartActivity is given the intent to launch,
        // and the app that receives it is up to the system.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        String message = request.getMessage();
        intent.putExtra("android.intent.extra.TEXT", message);
        intent.setType("text/plain");
        NetworkHelper.tryStartActivity(activity, intent);
        return Unit.INSTANCE;
    }

    private Unit download(DownloadFunction.Request request) {
        BaseWebActivity activity = this.activity;
        // All three ids must be present; a blank subject, blank apply id or empty lesson list ends
        // the call without feedback.
        if (request.getSubjectId().length() != 0 && request.getSubjectApplyId().length() != 0 && !request.getLessonIdList().isEmpty()) {
            LectureDownloadCoroutine downloadCoroutine = new LectureDownloadCoroutine(activity, request, null);
            activity.runCoroutine(downloadCoroutine);
        }
        return Unit.INSTANCE;
    }

    private Unit installFileUpload(HybridFunctionViaBoth fn) {
        BaseWebActivity activity = this.activity;
        // Index 10 selects the file-upload branch of HybridFunctionHandler; this is also the
        // default case of invoke.
        fn.setBiConsumer(new HybridFunctionHandler(activity, 10));
        return Unit.INSTANCE;
    }
}
