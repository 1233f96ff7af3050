/*
 * Holds the suspended state of showNetworkError on MainActivity between resumptions, including the
 * pending function and the label.
 */
package app.main.flow;

import kr.co.selrifen.ui.main.MainActivity;

public final class MainG0Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MainActivity activity;
    public Object result;
    public int label;
    public kotlin.jvm.functions.Function1 function;
    public MainActivity mainActivity;

    public MainG0Continuation(MainActivity mainActivity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumption, so showNetworkError picks up this frame rather
        // than starting over.
        this.label |= Integer.MIN_VALUE;
        int noFlags = MainActivity.NO_FLAGS;
        return this.activity.showNetworkError(null, this);
    }
}
