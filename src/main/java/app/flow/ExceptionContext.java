/*
 * CoroutineContext that stores a throwable alongside a delegate context and forwards fold, get,
 * minusKey and plus to the delegate. None of those four methods reads the stored exception, so
 * lookups behave exactly as on the delegate.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {

  public final CoroutineContext delegate;
  public final Throwable exception;

  public ExceptionContext(Throwable exception, CoroutineContext delegate) {
    this.delegate = delegate;
    this.exception = exception;
  }

  @Override
  public final Object fold(Object initial, Function2 operation) {
    return delegate.fold(initial, operation);
  }

  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key key) {
    return delegate.get(key);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key key) {
    return delegate.minusKey(key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    // Returns whatever the delegate builds, so the combined context is not wrapped in this
    // instance and does not carry this exception.
    return delegate.plus(context);
  }
}
