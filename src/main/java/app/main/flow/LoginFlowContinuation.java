/*
 * Resumption record for MainActivity.showDownloadUpdate. When resumed, it stores the result, sets
 * label's sign bit and calls that method again with itself, so the method continues from the state
 * kept here rather than starting fresh.
 */
package app.main.flow;

import coroutines.ContinuationImpl;

import kr.co.selrifen.ui.main.MainActivity;

public final class LoginFlowContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public int label;
    public MainActivity pendingActivity;
    public Object result;

    public LoginFlowContinuation(MainActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        int $mask = MainActivity.NO_FLAGS;
        return this.activity.showDownloadUpdate(null, null, this);
    }
}
