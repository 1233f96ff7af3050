/*
 * Saved frame for resuming the static DownloadSupporter.loadStatus. Each time invokeSuspend runs,
 * loadStatus receives the outer supporter and this frame.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.selrifen.ui.download.util.DownloadSupporter;

public final class DownloadStatusContinuation extends ContinuationImpl {
    public int label;
    public final DownloadSupporter outer;
    public Object result;

    public DownloadStatusContinuation(DownloadSupporter downloadSupporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = downloadSupporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets loadStatus tell a resumed frame from a new caller.
        this.label |= Integer.MIN_VALUE;
        return DownloadSupporter.loadStatus(this.outer, null, this);
    }
}
