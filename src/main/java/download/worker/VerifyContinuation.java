/*
 * Continuation state for DownloadWorker.reportComplete, keeping a worker, a LessonInfo2 and a
 * FileInfo between suspensions. invokeSuspend saves the resumed result, marks label with the sign
 * bit and calls reportComplete with null and this object so the method resumes from its saved
 * state.
 */
package download.worker;

import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import app.download.ForceStopException;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.selrifen.ui.download.worker.DownloadWorker;

public final class VerifyContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public DownloadWorker worker;
  public LessonInfo2 fileInfo;
  public FileInfo checksumState;
  public final DownloadWorker owner;

  public VerifyContinuation(DownloadWorker owner, ContinuationImpl continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.owner.reportComplete(null, this);
  }
}
