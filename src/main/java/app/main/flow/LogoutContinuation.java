/*
 * Resumption record for MainActivity.showOptionalUpdate. Resuming saves the result, marks label's
 * sign bit and re-enters that method with this object, so execution picks up where the earlier
 * suspension left off.
 */
package app.main.flow;

import coroutines.ContinuationImpl;

import kr.co.selrifen.ui.main.MainActivity;

public final class LogoutContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public int label;
    public MainActivity pendingActivity;
    public String pendingMessage;
    public Object result;

    public LogoutContinuation(MainActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        int $mask = MainActivity.NO_FLAGS;
        return this.activity.showOptionalUpdate(null, null, null, this);
    }
}
