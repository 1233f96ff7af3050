/*
 * Coroutine body that tells the calling web view's page that a voice upload has completed. create
 * copies the holder into a new instance for the given continuation. invoke runs that copy's
 * invokeSuspend once and returns Unit. It fires the "ebsivoiceuploadcomplete" event, which carries
 * no data.
 */
package app.bridge2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.jallarel.web.JallaRelHolder;
import kr.co.selrifen.hybridbase.HybridInterface;
import kr.co.selrifen.hybridcustomevent.VoiceUploadCompleteEvent;

public final class VoiceUploadCompleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final JallaRelHolder info;

   public VoiceUploadCompleteCoroutine(JallaRelHolder info, Continuation completion) {
      super(2, completion);
      this.info = info;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new VoiceUploadCompleteCoroutine(this.info, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      VoiceUploadCompleteCoroutine coroutine = (VoiceUploadCompleteCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown before the event is sent.
      ResultKt.throwOnFailure(result);
      HybridInterface hybridInterface = this.info.getHybridInterface();
      // When the holder has no hybrid interface, no event is sent and nothing is reported back.
      if (hybridInterface != null) {
         hybridInterface.fireNamedEvent("ebsivoiceuploadcomplete", new VoiceUploadCompleteEvent());
      }
      return Unit.INSTANCE;
   }
}
