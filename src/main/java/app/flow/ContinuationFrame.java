/*
 * Continuation wrapper that pairs a delegate continuation with a given context. Results go
 * straight to the delegate, getContext returns the stored context instead of the delegate's own,
 * and the caller frame is the delegate when it implements d_2.
 */
package app.flow;

import bd.d_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContinuationFrame implements Continuation, d_2 {

  public final Continuation continuation;
  public final CoroutineContext context;

  public ContinuationFrame(Continuation continuation, CoroutineContext context) {
    this.continuation = continuation;
    this.context = context;
  }

  @Override
  public final void resumeWith(Object result) {
    continuation.resumeWith(result);
  }

  @Override
  public final CoroutineContext getContext() {
    return context;
  }

  @Override
  public final d_2 getCallerFrame() {
    Continuation cont = continuation;
    // A delegate that does not implement d_2 yields null, which ends the chain of caller frames
    // here.
    return cont instanceof d_2 ? (d_2) continuation : null;
  }
}
