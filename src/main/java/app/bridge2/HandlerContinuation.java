/*
 * Holds the saved state of a suspended BaseWebActivity.runWithHandler call. Resuming stores the
 * value in result, sets the sign bit of state, and re-enters runWithHandler with null and this
 * object, whose saved fields carry the rest.
 */
package app.bridge2;

import kr.co.selrifen.BaseWebActivity;

public final class HandlerContinuation extends bd.c_2 {
    public int state;
    public BaseWebActivity savedActivity;
    public jd.b_2 savedCallback;
    public Object result;
    public final BaseWebActivity webActivity;

    public HandlerContinuation(BaseWebActivity webActivity, bd.c_2 continuationImpl) {
        super(continuationImpl);
        this.webActivity = webActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.webActivity.runWithHandler(null, this);
    }
}
