/*
 * Continuation state for DownloadWorker.doWork, with first and second holding values kept between
 * suspensions. invokeSuspend saves the resumed value, marks label with the sign bit and calls
 * doWork with this object so work resumes.
 */
package download.worker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.selrifen.ui.download.worker.DownloadWorker;

public final class FetchContinuation extends ContinuationImpl {
  public Object first;
  public Object second;
  public Object result;
  public int label;
  public final DownloadWorker worker;

  public FetchContinuation(DownloadWorker advertisingIdValue, ContinuationImpl continuation) {
    super(continuation);
    this.worker = advertisingIdValue;
  }

  @Override
  public final Object invokeSuspend(Object res) {
    this.result = res;
    this.label |= Integer.MIN_VALUE;
    return this.worker.doWork(this);
  }
}
