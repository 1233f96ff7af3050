/*
 * Coroutine body that asks the activity to start a download using the captured user id, password
 * and login key. create copies the four values into a new instance tied to the given continuation.
 * invoke builds that copy and runs invokeSuspend once, then returns Unit. There is no suspension
 * point, so the whole job finishes inside that single call.
 */
package app.bridge2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kr.co.selrifen.BaseWebActivity;

public final class AutoLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BaseWebActivity activity;
   public final String userId;
   public final String password;
   public final String loginKey;

   public AutoLoginCoroutine(String userId, String password, String loginKey, BaseWebActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
      this.userId = userId;
      this.password = password;
      this.loginKey = loginKey;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new AutoLoginCoroutine(this.userId, this.password, this.loginKey, this.activity, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      AutoLoginCoroutine coroutine = (AutoLoginCoroutine) this.create(scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, before the download is requested.
      ResultKt.throwOnFailure(result);
      this.activity.startDownload(this.userId, this.password, this.loginKey);
      return Unit.INSTANCE;
   }
}
