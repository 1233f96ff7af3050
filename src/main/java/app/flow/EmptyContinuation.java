package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation in the empty context that ignores the result it is resumed with.
 */
public final class EmptyContinuation implements Continuation {

  /**
   * Shared instance; it holds no state, so one is enough.
   */
  public static final EmptyContinuation INSTANCE = new EmptyContinuation();

  @Override
  public final CoroutineContext getContext() {
    return EmptyCoroutineContext.INSTANCE;
  }

  @Override
  public final void resumeWith(Object result) {}
}
