/*
 * Installs a native handler on a hybrid-function object. A registrar is built with an activity and
 * an integer id, and invoke casts its argument to the function type that id selects and gives it a
 * handler tied to that activity. Ids 0 to 28 each have a case, and any other id falls to the
 * ChangeBottomTabFunction case. The handler is a HybridHandler set through setConsumer, a
 * HybridFunctionHandler set through setBiConsumer, or a WebActivityAction set through setAction,
 * each built with the activity and a per-case number. Only the two final fields are kept, and
 * every call returns Unit.INSTANCE.
 */
package app.bridge2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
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
public final class HybridFunctionRegistrar implements Function1 {
    /**
     * Set once at construction, so one registrar always binds the same function type; id 9, for
     * example, always means CheckDataNetworkFunction. Negative values and values above 28 are not
     * rejected and reach the default case. No two cases pass the same number to the same handler
     * class, so a new case should pick a number not yet used for its handler class.
     */
    public final int id;
    /**
     * Every handler this registrar builds is constructed with this same activity reference,
     * whichever case runs.
     */
    public final BaseWebActivity activity;

    /**
     * Neither argument is checked here. A null activity is only reported when invoke reaches its
     * checkNotNullParameter call, and an id outside 0 to 28 is accepted as it is.
     */
    public HybridFunctionRegistrar(BaseWebActivity baseWebActivity, int i) {
        this.id = i;
        this.activity = baseWebActivity;
    }

    /**
     * Expects the function object that matches this id. In each case the cast runs before the null
     * check, so a non-null argument of the wrong type throws ClassCastException and nothing is
     * bound. A null argument passes the cast and is then rejected by checkNotNullParameter.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every case, the default included, returns this one value, so callers never get a
        // per-case result.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            // The registrar id and the number given to the handler are separate numberings. Id 0
            // wraps a SetMyNewCntFunction with HybridHandler number 7, not 0, so changing one does
            // not require changing the other.
            case 0:
                BaseWebActivity baseWebActivity = this.activity;
                OkHttpClient webLogger = BaseWebActivity.httpClient;
                // The string is only message text. The call throws if the activity is null, which
                // stops the case before any setter runs.
                Intrinsics.checkNotNullParameter(baseWebActivity, "this$0");
                // The cast on this line makes a wrong argument type fail here, so the following
                // setter is only reached with a non-null SetMyNewCntFunction and a non-null
                // activity.
                Intrinsics.checkNotNullParameter((SetMyNewCntFunction) obj, "fn");
                ((SetMyNewCntFunction) obj).setConsumer(new HybridHandler(baseWebActivity, 7));
                return unit;
            // Id 1 gives an OpenPlayerFunction the single-argument HybridHandler number 1. Ids 3
            // and 4 bind the MP3 and movie player functions the same way, with numbers 6 and 14.
            case 1:
                BaseWebActivity baseWebActivity2 = this.activity;
                OkHttpClient webLogger2 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity2, "this$0");
                Intrinsics.checkNotNullParameter((OpenPlayerFunction) obj, "fn");
                ((OpenPlayerFunction) obj).setConsumer(new HybridHandler(baseWebActivity2, 1));
                return unit;
            // Id 2 is the first of two cases for InterWinOpenFunction and installs
            // HybridFunctionHandler number 6. Id 25 installs number 3 on the same type, so the
            // registrar id decides which handler a given InterWinOpenFunction receives.
            case 2:
                BaseWebActivity baseWebActivity3 = this.activity;
                OkHttpClient webLogger3 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity3, "this$0");
                Intrinsics.checkNotNullParameter((InterWinOpenFunction) obj, "fn");
                ((InterWinOpenFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity3, 6));
                return unit;
            case 3:
                BaseWebActivity baseWebActivity4 = this.activity;
                OkHttpClient webLogger4 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity4, "this$0");
                Intrinsics.checkNotNullParameter((OpenMp3PlayerFunction) obj, "fn");
                ((OpenMp3PlayerFunction) obj).setConsumer(new HybridHandler(baseWebActivity4, 6));
                return unit;
            case 4:
                BaseWebActivity baseWebActivity5 = this.activity;
                OkHttpClient webLogger5 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity5, "this$0");
                Intrinsics.checkNotNullParameter((OpenMoviePlayerFunction) obj, "fn");
                ((OpenMoviePlayerFunction) obj).setConsumer(new HybridHandler(baseWebActivity5, 14));
                return unit;
            // Ids 5 to 8 cover downloads. The start functions (ids 5 and 7) use setConsumer with
            // HybridHandler numbers 19 and 15. The status functions (ids 6 and 8) use
            // setBiConsumer with HybridFunctionHandler numbers 16 and 11.
            case 5:
                BaseWebActivity baseWebActivity6 = this.activity;
                OkHttpClient webLogger6 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity6, "this$0");
                Intrinsics.checkNotNullParameter((DownloadFunction) obj, "fn");
                ((DownloadFunction) obj).setConsumer(new HybridHandler(baseWebActivity6, 19));
                return unit;
            case 6:
                BaseWebActivity baseWebActivity7 = this.activity;
                OkHttpClient webLogger7 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity7, "this$0");
                Intrinsics.checkNotNullParameter((DownloadStatusFunction) obj, "fn");
                ((DownloadStatusFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity7, 16));
                return unit;
            case 7:
                BaseWebActivity baseWebActivity8 = this.activity;
                OkHttpClient webLogger8 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity8, "this$0");
                Intrinsics.checkNotNullParameter((DownloadMp3Function) obj, "fn");
                ((DownloadMp3Function) obj).setConsumer(new HybridHandler(baseWebActivity8, 15));
                return unit;
            case 8:
                BaseWebActivity baseWebActivity9 = this.activity;
                OkHttpClient webLogger9 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity9, "this$0");
                Intrinsics.checkNotNullParameter((DownloadMp3StatusFunction) obj, "fn");
                ((DownloadMp3StatusFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity9, 11));
                return unit;
            // Ids 9, 10, 12, 13, 14, 16 and 17 all bind two-argument handlers, with
            // HybridFunctionHandler numbers 4, 9, 7, 5, 15, 13 and 8 in that order.
            case 9:
                BaseWebActivity baseWebActivity10 = this.activity;
                OkHttpClient webLogger10 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity10, "this$0");
                Intrinsics.checkNotNullParameter((CheckDataNetworkFunction) obj, "fn");
                ((CheckDataNetworkFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity10, 4));
                return unit;
            case 10:
                BaseWebActivity baseWebActivity11 = this.activity;
                OkHttpClient webLogger11 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity11, "this$0");
                Intrinsics.checkNotNullParameter((SetUserInfoFunction) obj, "fn");
                ((SetUserInfoFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity11, 9));
                return unit;
            case 11:
                BaseWebActivity baseWebActivity12 = this.activity;
                OkHttpClient webLogger12 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity12, "this$0");
                Intrinsics.checkNotNullParameter((CloseKeyboardFunction) obj, "fn");
                ((CloseKeyboardFunction) obj).setAction(new WebActivityAction(baseWebActivity12, 3));
                return unit;
            // Id 11 uses the third shape: CloseKeyboardFunction receives WebActivityAction number
            // 3 through setAction. Id 22 does the same for HomeOldSchemeFunction with number 2.
            case 12:
                BaseWebActivity baseWebActivity13 = this.activity;
                OkHttpClient webLogger13 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity13, "this$0");
                Intrinsics.checkNotNullParameter((CheckSavedIdFunction) obj, "fn");
                ((CheckSavedIdFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity13, 7));
                return unit;
            case 13:
                BaseWebActivity baseWebActivity14 = this.activity;
                OkHttpClient webLogger14 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity14, "this$0");
                Intrinsics.checkNotNullParameter((LoginCompleteFunction) obj, "fn");
                ((LoginCompleteFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity14, 5));
                return unit;
            // PlayLessonFunction takes a bi-consumer, unlike the player-opening functions of ids
            // 1, 3 and 4, which take single-argument consumers.
            case 14:
                BaseWebActivity baseWebActivity15 = this.activity;
                OkHttpClient webLogger15 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity15, "this$0");
                Intrinsics.checkNotNullParameter((PlayLessonFunction) obj, "fn");
                ((PlayLessonFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity15, 15));
                return unit;
            // DownloadFileFunction takes HybridHandler number 5 and is kept apart from the
            // download cases of ids 5 and 7.
            case 15:
                BaseWebActivity baseWebActivity16 = this.activity;
                OkHttpClient webLogger16 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity16, "this$0");
                Intrinsics.checkNotNullParameter((DownloadFileFunction) obj, "fn");
                ((DownloadFileFunction) obj).setConsumer(new HybridHandler(baseWebActivity16, 5));
                return unit;
            case 16:
                BaseWebActivity baseWebActivity17 = this.activity;
                OkHttpClient webLogger17 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity17, "this$0");
                Intrinsics.checkNotNullParameter((OpenSystemAlarmFunction) obj, "fn");
                ((OpenSystemAlarmFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity17, 13));
                return unit;
            case 17:
                BaseWebActivity baseWebActivity18 = this.activity;
                OkHttpClient webLogger18 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity18, "this$0");
                Intrinsics.checkNotNullParameter((CheckSystemAlarmFunction) obj, "fn");
                ((CheckSystemAlarmFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity18, 8));
                return unit;
            // Ids 18, 19, 20 and 22 bind classes from the oldscheme package. All but id 22 use
            // setConsumer with HybridHandler, with numbers 8, 12 and 3.
            case 18:
                BaseWebActivity baseWebActivity19 = this.activity;
                OkHttpClient webLogger19 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity19, "this$0");
                Intrinsics.checkNotNullParameter((CameraCallOldSchemeFunction) obj, "fn");
                ((CameraCallOldSchemeFunction) obj).setConsumer(new HybridHandler(baseWebActivity19, 8));
                return unit;
            case 19:
                BaseWebActivity baseWebActivity20 = this.activity;
                OkHttpClient webLogger20 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity20, "this$0");
                Intrinsics.checkNotNullParameter((MunhangPlayOldSchemeFunction) obj, "fn");
                ((MunhangPlayOldSchemeFunction) obj).setConsumer(new HybridHandler(baseWebActivity20, 12));
                return unit;
            case 20:
                BaseWebActivity baseWebActivity21 = this.activity;
                OkHttpClient webLogger21 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity21, "this$0");
                Intrinsics.checkNotNullParameter((WebviewCloseOldSchemeFunction) obj, "fn");
                ((WebviewCloseOldSchemeFunction) obj).setConsumer(new HybridHandler(baseWebActivity21, 3));
                return unit;
            case 21:
                BaseWebActivity baseWebActivity22 = this.activity;
                OkHttpClient webLogger22 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity22, "this$0");
                Intrinsics.checkNotNullParameter((ShowToastMessageFunction) obj, "fn");
                ((ShowToastMessageFunction) obj).setConsumer(new HybridHandler(baseWebActivity22, 2));
                return unit;
            case 22:
                BaseWebActivity baseWebActivity23 = this.activity;
                OkHttpClient webLogger23 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity23, "this$0");
                Intrinsics.checkNotNullParameter((HomeOldSchemeFunction) obj, "fn");
                ((HomeOldSchemeFunction) obj).setAction(new WebActivityAction(baseWebActivity23, 2));
                return unit;
            // Logout completion uses HybridFunctionHandler number 1, and login completion (id 13)
            // uses number 5.
            case 23:
                BaseWebActivity baseWebActivity24 = this.activity;
                OkHttpClient webLogger24 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity24, "this$0");
                Intrinsics.checkNotNullParameter((LogoutCompleteFunction) obj, "fn");
                ((LogoutCompleteFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity24, 1));
                return unit;
            // OuterWinOpenFunction takes a single-argument consumer (HybridHandler 16), while
            // InterWinOpenFunction in ids 2 and 25 takes bi-consumers.
            case 24:
                BaseWebActivity baseWebActivity25 = this.activity;
                OkHttpClient webLogger25 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity25, "this$0");
                Intrinsics.checkNotNullParameter((OuterWinOpenFunction) obj, "fn");
                ((OuterWinOpenFunction) obj).setConsumer(new HybridHandler(baseWebActivity25, 16));
                return unit;
            case 25:
                BaseWebActivity baseWebActivity26 = this.activity;
                OkHttpClient webLogger26 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity26, "this$0");
                Intrinsics.checkNotNullParameter((InterWinOpenFunction) obj, "fn");
                ((InterWinOpenFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity26, 3));
                return unit;
            case 26:
                BaseWebActivity baseWebActivity27 = this.activity;
                OkHttpClient webLogger27 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity27, "this$0");
                Intrinsics.checkNotNullParameter((InterWinCloseFunction) obj, "fn");
                ((InterWinCloseFunction) obj).setConsumer(new HybridHandler(baseWebActivity27, 11));
                return unit;
            // Ids 27 and 28 both use bi-consumers, with numbers 14 and 12.
            case 27:
                BaseWebActivity baseWebActivity28 = this.activity;
                OkHttpClient webLogger28 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity28, "this$0");
                Intrinsics.checkNotNullParameter((EvalToParentFunction) obj, "fn");
                ((EvalToParentFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity28, 14));
                return unit;
            case 28:
                BaseWebActivity baseWebActivity29 = this.activity;
                OkHttpClient webLogger29 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity29, "this$0");
                Intrinsics.checkNotNullParameter((SendCustomEventFunction) obj, "fn");
                ((SendCustomEventFunction) obj).setBiConsumer(new HybridFunctionHandler(baseWebActivity29, 12));
                return unit;
            // Reached by id 29 and by every value outside 0 to 28, negative ids included. The
            // argument must then be a ChangeBottomTabFunction, which receives HybridHandler number
            // 10.
            default:
                BaseWebActivity baseWebActivity30 = this.activity;
                OkHttpClient webLogger30 = BaseWebActivity.httpClient;
                Intrinsics.checkNotNullParameter(baseWebActivity30, "this$0");
                Intrinsics.checkNotNullParameter((ChangeBottomTabFunction) obj, "fn");
                ((ChangeBottomTabFunction) obj).setConsumer(new HybridHandler(baseWebActivity30, 10));
                return unit;
        }
    }
}
