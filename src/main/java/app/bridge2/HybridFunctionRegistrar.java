package app.bridge2;

import okhttp3.OkHttpClient;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridfunction.ChangeBottomTabFunction;
import kr.co.selrifen.hybridfunction.CheckDataNetworkFunction;
import kr.co.selrifen.hybridfunction.CheckSavedIdFunction;
import kr.co.selrifen.hybridfunction.CheckSystemAlarmFunction;
import kr.co.selrifen.hybridfunction.CloseKeyboardFunction;
import kr.co.selrifen.hybridfunction.DownloadFileFunction;
import kr.co.selrifen.hybridfunction.DownloadFunction;
import kr.co.selrifen.hybridfunction.DownloadMp3Function;
import kr.co.selrifen.hybridfunction.DownloadMp3StatusFunction;
import kr.co.selrifen.hybridfunction.DownloadStatusFunction;
import kr.co.selrifen.hybridfunction.EvalToParentFunction;
import kr.co.selrifen.hybridfunction.InterWinCloseFunction;
import kr.co.selrifen.hybridfunction.InterWinOpenFunction;
import kr.co.selrifen.hybridfunction.LoginCompleteFunction;
import kr.co.selrifen.hybridfunction.LogoutCompleteFunction;
import kr.co.selrifen.hybridfunction.OpenMoviePlayerFunction;
import kr.co.selrifen.hybridfunction.OpenMp3PlayerFunction;
import kr.co.selrifen.hybridfunction.OpenPlayerFunction;
import kr.co.selrifen.hybridfunction.OpenSystemAlarmFunction;
import kr.co.selrifen.hybridfunction.OuterWinOpenFunction;
import kr.co.selrifen.hybridfunction.PlayLessonFunction;
import kr.co.selrifen.hybridfunction.SendCustomEventFunction;
import kr.co.selrifen.hybridfunction.SetMyNewCntFunction;
import kr.co.selrifen.hybridfunction.SetUserInfoFunction;
import kr.co.selrifen.hybridfunction.ShowToastMessageFunction;
import kr.co.selrifen.hybridfunction.oldscheme.CameraCallOldSchemeFunction;
import kr.co.selrifen.hybridfunction.oldscheme.HomeOldSchemeFunction;
import kr.co.selrifen.hybridfunction.oldscheme.MunhangPlayOldSchemeFunction;
import kr.co.selrifen.hybridfunction.oldscheme.WebviewCloseOldSchemeFunction;

/** Binds each hybrid function to its handler in the given activity, selected by id. */
public final class HybridFunctionRegistrar implements jd.b_2 {
    /**
     * Fixed for the life of the instance. It decides which function type invoke casts its argument
     * to and which handler it installs, so one registrar serves exactly one function type.
     */
    public final int id;
    /**
     * Every handler this registrar creates is bound to this activity. The registrar keeps a strong
     * reference to it for as long as the registrar itself is reachable.
     */
    public final BaseWebActivity activity;

    /**
     * The activity comes first and the id second, the reverse of the field order. Ids 0 to 28 have
     * their own branches. Any other value, negatives included, falls to the default branch.
     */
    public HybridFunctionRegistrar(BaseWebActivity baseWebActivity, int i) {
        this.id = i;
        this.activity = baseWebActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        vc.s_2 unit = vc.s_2.a;
        switch (this.id) {
            // The number passed to each handler is chosen per function and does not follow the
            // case id. Case 0 passes 7 and case 1 passes 1. Keep each function paired with its
            // number when adding or reordering cases.
            case 0:
                BaseWebActivity baseWebActivity = this.activity;
                OkHttpClient webLogger = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity, "this$0");
                kd.m_2.e((SetMyNewCntFunction) obj, "fn");
                ((SetMyNewCntFunction) obj).setConsumer(new HybridHandler(baseWebActivity, 7));
                return unit;
            case 1:
                BaseWebActivity baseWebActivity2 = this.activity;
                OkHttpClient webLogger2 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity2, "this$0");
                kd.m_2.e((OpenPlayerFunction) obj, "fn");
                ((OpenPlayerFunction) obj).setConsumer(new HybridHandler(baseWebActivity2, 1));
                return unit;
            case 2:
                BaseWebActivity baseWebActivity3 = this.activity;
                OkHttpClient webLogger3 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity3, "this$0");
                kd.m_2.e((InterWinOpenFunction) obj, "fn");
                ((InterWinOpenFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity3, 6));
                return unit;
            case 3:
                BaseWebActivity baseWebActivity4 = this.activity;
                OkHttpClient webLogger4 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity4, "this$0");
                kd.m_2.e((OpenMp3PlayerFunction) obj, "fn");
                ((OpenMp3PlayerFunction) obj).setConsumer(new HybridHandler(baseWebActivity4, 6));
                return unit;
            case 4:
                BaseWebActivity baseWebActivity5 = this.activity;
                OkHttpClient webLogger5 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity5, "this$0");
                kd.m_2.e((OpenMoviePlayerFunction) obj, "fn");
                ((OpenMoviePlayerFunction) obj).setConsumer(new HybridHandler(baseWebActivity5, 14));
                return unit;
            case 5:
                BaseWebActivity baseWebActivity6 = this.activity;
                OkHttpClient webLogger6 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity6, "this$0");
                kd.m_2.e((DownloadFunction) obj, "fn");
                ((DownloadFunction) obj).setConsumer(new HybridHandler(baseWebActivity6, 19));
                return unit;
            case 6:
                BaseWebActivity baseWebActivity7 = this.activity;
                OkHttpClient webLogger7 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity7, "this$0");
                kd.m_2.e((DownloadStatusFunction) obj, "fn");
                ((DownloadStatusFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity7, 16));
                return unit;
            case 7:
                BaseWebActivity baseWebActivity8 = this.activity;
                OkHttpClient webLogger8 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity8, "this$0");
                kd.m_2.e((DownloadMp3Function) obj, "fn");
                ((DownloadMp3Function) obj).setConsumer(new HybridHandler(baseWebActivity8, 15));
                return unit;
            case 8:
                BaseWebActivity baseWebActivity9 = this.activity;
                OkHttpClient webLogger9 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity9, "this$0");
                kd.m_2.e((DownloadMp3StatusFunction) obj, "fn");
                ((DownloadMp3StatusFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity9, 11));
                return unit;
            case 9:
                BaseWebActivity baseWebActivity10 = this.activity;
                OkHttpClient webLogger10 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity10, "this$0");
                kd.m_2.e((CheckDataNetworkFunction) obj, "fn");
                ((CheckDataNetworkFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity10, 4));
                return unit;
            case 10:
                BaseWebActivity baseWebActivity11 = this.activity;
                OkHttpClient webLogger11 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity11, "this$0");
                kd.m_2.e((SetUserInfoFunction) obj, "fn");
                ((SetUserInfoFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity11, 9));
                return unit;
            case 11:
                BaseWebActivity baseWebActivity12 = this.activity;
                OkHttpClient webLogger12 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity12, "this$0");
                kd.m_2.e((CloseKeyboardFunction) obj, "fn");
                ((CloseKeyboardFunction) obj).setAction(new WebActivityAction(baseWebActivity12, 3));
                return unit;
            case 12:
                BaseWebActivity baseWebActivity13 = this.activity;
                OkHttpClient webLogger13 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity13, "this$0");
                kd.m_2.e((CheckSavedIdFunction) obj, "fn");
                ((CheckSavedIdFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity13, 7));
                return unit;
            case 13:
                BaseWebActivity baseWebActivity14 = this.activity;
                OkHttpClient webLogger14 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity14, "this$0");
                kd.m_2.e((LoginCompleteFunction) obj, "fn");
                ((LoginCompleteFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity14, 5));
                return unit;
            case 14:
                BaseWebActivity baseWebActivity15 = this.activity;
                OkHttpClient webLogger15 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity15, "this$0");
                kd.m_2.e((PlayLessonFunction) obj, "fn");
                ((PlayLessonFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity15, 15));
                return unit;
            case 15:
                BaseWebActivity baseWebActivity16 = this.activity;
                OkHttpClient webLogger16 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity16, "this$0");
                kd.m_2.e((DownloadFileFunction) obj, "fn");
                ((DownloadFileFunction) obj).setConsumer(new HybridHandler(baseWebActivity16, 5));
                return unit;
            case 16:
                BaseWebActivity baseWebActivity17 = this.activity;
                OkHttpClient webLogger17 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity17, "this$0");
                kd.m_2.e((OpenSystemAlarmFunction) obj, "fn");
                ((OpenSystemAlarmFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity17, 13));
                return unit;
            case 17:
                BaseWebActivity baseWebActivity18 = this.activity;
                OkHttpClient webLogger18 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity18, "this$0");
                kd.m_2.e((CheckSystemAlarmFunction) obj, "fn");
                ((CheckSystemAlarmFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity18, 8));
                return unit;
            case 18:
                BaseWebActivity baseWebActivity19 = this.activity;
                OkHttpClient webLogger19 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity19, "this$0");
                kd.m_2.e((CameraCallOldSchemeFunction) obj, "fn");
                ((CameraCallOldSchemeFunction) obj).setConsumer(new HybridHandler(baseWebActivity19, 8));
                return unit;
            case 19:
                BaseWebActivity baseWebActivity20 = this.activity;
                OkHttpClient webLogger20 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity20, "this$0");
                kd.m_2.e((MunhangPlayOldSchemeFunction) obj, "fn");
                ((MunhangPlayOldSchemeFunction) obj).setConsumer(new HybridHandler(baseWebActivity20, 12));
                return unit;
            case 20:
                BaseWebActivity baseWebActivity21 = this.activity;
                OkHttpClient webLogger21 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity21, "this$0");
                kd.m_2.e((WebviewCloseOldSchemeFunction) obj, "fn");
                ((WebviewCloseOldSchemeFunction) obj).setConsumer(new HybridHandler(baseWebActivity21, 3));
                return unit;
            case 21:
                BaseWebActivity baseWebActivity22 = this.activity;
                OkHttpClient webLogger22 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity22, "this$0");
                kd.m_2.e((ShowToastMessageFunction) obj, "fn");
                ((ShowToastMessageFunction) obj).setConsumer(new HybridHandler(baseWebActivity22, 2));
                return unit;
            case 22:
                BaseWebActivity baseWebActivity23 = this.activity;
                OkHttpClient webLogger23 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity23, "this$0");
                kd.m_2.e((HomeOldSchemeFunction) obj, "fn");
                ((HomeOldSchemeFunction) obj).setAction(new WebActivityAction(baseWebActivity23, 2));
                return unit;
            case 23:
                BaseWebActivity baseWebActivity24 = this.activity;
                OkHttpClient webLogger24 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity24, "this$0");
                kd.m_2.e((LogoutCompleteFunction) obj, "fn");
                ((LogoutCompleteFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity24, 1));
                return unit;
            case 24:
                BaseWebActivity baseWebActivity25 = this.activity;
                OkHttpClient webLogger25 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity25, "this$0");
                kd.m_2.e((OuterWinOpenFunction) obj, "fn");
                ((OuterWinOpenFunction) obj).setConsumer(new HybridHandler(baseWebActivity25, 16));
                return unit;
            case 25:
                BaseWebActivity baseWebActivity26 = this.activity;
                OkHttpClient webLogger26 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity26, "this$0");
                kd.m_2.e((InterWinOpenFunction) obj, "fn");
                ((InterWinOpenFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity26, 3));
                return unit;
            case 26:
                BaseWebActivity baseWebActivity27 = this.activity;
                OkHttpClient webLogger27 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity27, "this$0");
                kd.m_2.e((InterWinCloseFunction) obj, "fn");
                ((InterWinCloseFunction) obj).setConsumer(new HybridHandler(baseWebActivity27, 11));
                return unit;
            case 27:
                BaseWebActivity baseWebActivity28 = this.activity;
                OkHttpClient webLogger28 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity28, "this$0");
                kd.m_2.e((EvalToParentFunction) obj, "fn");
                ((EvalToParentFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity28, 14));
                return unit;
            case 28:
                BaseWebActivity baseWebActivity29 = this.activity;
                OkHttpClient webLogger29 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity29, "this$0");
                kd.m_2.e((SendCustomEventFunction) obj, "fn");
                ((SendCustomEventFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity29, 12));
                return unit;
            // Catches every id not listed above, not only 29. A mistyped id therefore ends up
            // casting obj to ChangeBottomTabFunction and throws for any other function type.
            default:
                BaseWebActivity baseWebActivity30 = this.activity;
                OkHttpClient webLogger30 = BaseWebActivity.httpClient;
                kd.m_2.e(baseWebActivity30, "this$0");
                kd.m_2.e((ChangeBottomTabFunction) obj, "fn");
                ((ChangeBottomTabFunction) obj).setConsumer(new HybridHandler(baseWebActivity30, 10));
                return unit;
        }
    }
}
