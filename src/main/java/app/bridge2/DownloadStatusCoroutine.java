/*
 * Coroutine body that turns a download status request into a progress job. create copies the
 * activity, holder and request into a new instance for the given continuation, and invoke runs
 * that copy's invokeSuspend once. invokeSuspend looks up a DownloadSupporter from the activity's
 * Koin container. It then starts DownloadProgressCoroutine with the supporter as the receiving
 * coroutine scope.
 */
package app.bridge2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import app.download2.DownloadProgressCoroutine;
import app.jallarel.web.JallaRelHolder;
import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.hybridfunction.DownloadStatusFunction;
import kr.co.selrifen.ui.download.util.DownloadSupporter;

public final class DownloadStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BaseWebActivity activity;
   public final JallaRelHolder info;
   public final DownloadStatusFunction.Request request;

   public DownloadStatusCoroutine(BaseWebActivity activity, JallaRelHolder info, DownloadStatusFunction.Request request, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.info = info;
      this.request = request;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DownloadStatusCoroutine(this.activity, this.info, this.request, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      DownloadStatusCoroutine coroutine = (DownloadStatusCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The supporter is resolved at run time from Koin with no qualifier or parameters, so it
      // must be registered there or this lookup fails.
      DownloadSupporter supporter = (DownloadSupporter) ComponentCallbackExtKt.getKoin(this.activity)
            .get(Reflection.getOrCreateKotlinClass(DownloadSupporter.class), null, null);
      JallaRelHolder info = this.info;
      DownloadStatusFunction.Request request = this.request;
      // Because the supporter is the launch receiver, the progress job runs in the supporter's
      // scope, not in the scope that started this coroutine. Its lifetime therefore follows the
      // supporter. This coroutine returns right after the launch, without waiting for progress.
      BuildersKt.launch(supporter, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new DownloadProgressCoroutine(supporter, request, info, null));
      return Unit.INSTANCE;
   }
}
