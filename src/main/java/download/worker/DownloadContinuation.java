/*
 * Continuation state for DownloadWorker.prepareDownload, keeping a RecordBase and a worker
 * reference between suspensions. invokeSuspend saves the resumed result, marks label with the sign
 * bit and calls prepareDownload with null and this object so it resumes.
 */
package download.worker;

import app.db.entity.RecordBase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.selrifen.ui.download.worker.DownloadWorker;

public final class DownloadContinuation extends ContinuationImpl {
  public Object result;
  public RecordBase lockInfo;
  public int label;
  public DownloadWorker currentWorker;
  public final DownloadWorker worker;

  public DownloadContinuation(DownloadWorker helpContact, ContinuationImpl continuation) {
    super(continuation);
    this.worker = helpContact;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.worker.prepareDownload(null, this);
  }
}
