/*
 * Holds the suspended state of checkAppVersion on MainActivity between resumptions.
 */
package app.main.flow;

import kr.co.selrifen.ui.main.MainActivity;

public final class MainX0Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MainActivity activity;
    public Object result;
    public int label;
    public MainActivity mainActivity;

    public MainX0Continuation(MainActivity mainActivity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label signals a resumption, so checkAppVersion reuses this frame and
        // continues where it stopped.
        this.label |= Integer.MIN_VALUE;
        int noFlags = MainActivity.NO_FLAGS;
        return this.activity.checkAppVersion(this);
    }
}
