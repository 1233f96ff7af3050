/*
 * Saved frame for resuming DownloadSupporter.downloadFile. It keeps the url, local path, original
 * file name and total size across suspensions, and invokeSuspend re-enters downloadFile with it.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.selrifen.ui.download.util.DownloadSupporter;

public final class DownloadFileContinuation extends ContinuationImpl {
    public int label;
    public String localPath;
    public String originFileName;
    public final DownloadSupporter outer;
    public Object result;
    public DownloadSupporter supporter;
    public long totalSize;
    public String url;

    public DownloadFileContinuation(DownloadSupporter downloadSupporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = downloadSupporter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, downloadFile resumes from label, and the saved fields above carry
        // the call's values in place of the null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return this.outer.downloadFile(null, null, null, null, 0L, this);
    }
}
