/*
 * Resumption record for MainActivity.checkInternetAndRetry. On resume it saves the incoming
 * result, sets the sign bit of label and hands itself back to that method, which continues from
 * the saved label instead of starting a new call.
 */
package app.main.flow;

import coroutines.ContinuationImpl;

import kr.co.selrifen.ui.main.MainActivity;

public final class LoginFlowStepContinuation extends ContinuationImpl {
    public final MainActivity activity;
    public int label;
    public MainActivity pendingActivity;
    public kotlin.jvm.functions.Function1 pendingTab;
    public Object result;

    public LoginFlowStepContinuation(MainActivity activity, ContinuationImpl completion) {
        super(completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        int $mask = MainActivity.NO_FLAGS;
        return this.activity.checkInternetAndRetry(null, this);
    }
}
