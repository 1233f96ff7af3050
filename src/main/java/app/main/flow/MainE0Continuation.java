/*
 * Holds the suspended state of MainActivity.checkAndNavigate between resumptions. The fields keep
 * its locals, and label records where it stopped.
 */
package app.main.flow;

import kr.co.selrifen.ui.main.MainActivity;

import types.TabType;

public final class MainE0Continuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final MainActivity activity;
    public NavigationSelection selection;
    public TabType tab;
    public Object result;
    public int label;
    public boolean flag;
    public String[] urls;
    public MainActivity mainActivity;

    public MainE0Continuation(MainActivity mainActivity, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // frame as being resumed, so the re-entered checkAndNavigate continues from its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return MainActivity.checkAndNavigate(this.activity, false, null, null, this);
    }
}
