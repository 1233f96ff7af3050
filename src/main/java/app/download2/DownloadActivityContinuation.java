/*
 * Saved frame for resuming DownloadSupporter.launchFromActivity. The activity and supporter fields
 * carry values across a suspension, and invokeSuspend stores the resumed result and re-enters that
 * method with this frame.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.selrifen.BaseWebActivity;
import kr.co.selrifen.ui.download.util.DownloadSupporter;

public final class DownloadActivityContinuation extends ContinuationImpl {
    public BaseWebActivity activity;
    public int label;
    public final DownloadSupporter outer;
    public Object result;
    public DownloadSupporter supporter;

    public DownloadActivityContinuation(DownloadSupporter downloadSupporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = downloadSupporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so launchFromActivity continues from
        // label instead of treating it as a new caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return this.outer.launchFromActivity(null, null, this);
    }
}
