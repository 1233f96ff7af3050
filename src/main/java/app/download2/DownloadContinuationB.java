/*
 * Saved frame for resuming DownloadSupporter.prepare. The fileInfo and supporter fields keep their
 * values across a suspension, and invokeSuspend re-enters prepare with this frame.
 */
package app.download2;

import app.database.IndexRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.selrifen.ui.download.util.DownloadSupporter;

public final class DownloadContinuationB extends ContinuationImpl {
    public IndexRepository fileInfo;
    public int label;
    public final DownloadSupporter outer;
    public Object result;
    public DownloadSupporter supporter;

    public DownloadContinuationB(DownloadSupporter downloadSupporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = downloadSupporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells prepare that this is its own resumed frame and not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.prepare(this);
    }
}
