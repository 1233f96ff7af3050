/*
 * Holds the suspended state of BaseWebActivity.runWithCallback. Resuming saves the value in
 * result, sets the sign bit of state and re-enters runWithCallback with null and this object,
 * whose saved fields hold the activity and callback.
 */
package app.bridge2;

import kr.co.selrifen.BaseWebActivity;

public final class WebContinuation extends bd.c_2 {
    public int state;
    public BaseWebActivity savedActivity;
    public jd.b_2 savedCallback;
    public Object result;
    public final BaseWebActivity webActivity;

    public WebContinuation(BaseWebActivity webActivity, bd.c_2 continuationImpl) {
        super(continuationImpl);
        this.webActivity = webActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.webActivity.runWithCallback(null, this);
    }
}
