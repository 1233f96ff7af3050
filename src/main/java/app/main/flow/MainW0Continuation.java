/*
 * Holds the suspended state of MainActivity.requestPermissions between resumptions.
 */
package app.main.flow;

import kr.co.selrifen.ui.main.MainActivity;

public final class MainW0Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MainActivity activity;
    public Object result;
    public int label;
    public MainActivity mainActivity;

    public MainW0Continuation(MainActivity mainActivity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label signals a resumption, so requestPermissions continues from the
        // label saved in this frame.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.requestPermissions(this.activity, this);
    }
}
