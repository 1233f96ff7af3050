/*
 * Continuation state for DownloadWorker.downloadFile. Its fields, among them buffer, offsets,
 * counters and attempt, carry values between suspensions. invokeSuspend stores the resumed result,
 * marks label with the sign bit and calls downloadFile again with null arguments and this object,
 * so the download resumes from its saved state.
 */
package download.worker;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kr.co.selrifen.ui.download.worker.DownloadWorker;

public final class ChunkCoroutine extends ContinuationImpl {

  public Object buffer;
  public Object chunk;
  public Object result;
  public Object resource;
  public Object first;
  public Object second;
  public IntRef sizeRef;
  public IntRef totalRef;
  public int attempt;
  public Object third;
  public long startOffset;
  public long endOffset;
  public long elapsed;
  public int label;
  public final DownloadWorker worker;

  public ChunkCoroutine(DownloadWorker worker, ContinuationImpl continuation) {
    super(continuation);
    this.worker = worker;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.worker.downloadFile(null, null, this);
  }
}
