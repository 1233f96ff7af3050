/*
 * Subclass of gg.r_2 whose q(cause) hands the cause to m and returns m's result unchanged.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CancellableHandler extends gg.r_2 {

  public CancellableHandler(Continuation uCont, CoroutineContext context) {
    super(uCont, context);
  }

  @Override
  public final boolean q(Throwable cause) {
    return m(cause);
  }
}
