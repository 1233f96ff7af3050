/*
 * Saved frame for resuming the static DownloadSupporter.loadResult. invokeSuspend stores the
 * resumed value in ageResult and re-enters loadResult with the outer supporter and this frame.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.selrifen.ui.download.util.DownloadSupporter;

public final class DownloadResultContinuation extends ContinuationImpl {
    public Object ageResult;
    public int label;
    public final DownloadSupporter outer;

    public DownloadResultContinuation(DownloadSupporter downloadSupporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = downloadSupporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.ageResult = obj;
        // The sign bit flags this as a resumed frame.
        this.label |= Integer.MIN_VALUE;
        return DownloadSupporter.loadResult(this.outer, null, this);
    }
}
