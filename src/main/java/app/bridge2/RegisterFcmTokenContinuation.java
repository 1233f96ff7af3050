/*
 * Holds the suspended state of BaseWebActivity.registerFcmToken. savedActivity and savedText keep
 * values across the suspension. invokeSuspend records the resumed value, sets the sign bit of
 * state and calls registerFcmToken again with the activity and this object.
 */
package app.bridge2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.selrifen.BaseWebActivity;

public final class RegisterFcmTokenContinuation extends ContinuationImpl {
    public int state;
    public BaseWebActivity savedActivity;
    public String savedText;
    public Object result;
    public final BaseWebActivity webActivity;

    public RegisterFcmTokenContinuation(BaseWebActivity webActivity, Continuation continuationImpl) {
        super(continuationImpl);
        this.webActivity = webActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return BaseWebActivity.registerFcmToken(this.webActivity, this);
    }
}
