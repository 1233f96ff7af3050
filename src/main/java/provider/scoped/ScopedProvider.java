package provider.scoped;

import inject.Factory;

/**
 * A factory which memoizes the value returned by a delegate {@link Provider Provider}.
 *
 * <ol>
 *   <li>The {@code delegate} is unlinked after memoizing, so that it can be garbage collected.
 *   <li>A re-entrant call that returns a different result than the memoized value fails.
 * </ol>
 */
public final class ScopedProvider implements Factory {
  /**
   * Sentinel for "not computed yet", kept apart from a delegate that legitimately returns null.
   */
  public static final Object UNINITIALIZED = new Object();

  /**
   * Returns a scoped provider that caches the instance from the given delegate.
   */
  public static Factory of(Provider delegate) {
    // A delegate that is already a ScopedProvider is returned unchanged, so wrapping twice never
    // stacks a second cache.
    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }
    ScopedProvider provider = new ScopedProvider();
    provider.value = UNINITIALIZED;
    provider.delegate = delegate;
    return provider;
  }

  @Override
  public final Object get() {
    // Double-checked locking: the lock-free read of the volatile field lets every call after
    // memoization skip the monitor.
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // The monitor is reentrant, so delegate.get() may call back into this method on the same
          // thread and set value first; an identical result is accepted.
          Object currentInstance = value;
          if (currentInstance != UNINITIALIZED) {
            if (currentInstance != result) {
              throw new IllegalStateException(
                  "Scoped provider was invoked recursively returning "
                      + "different results: "
                      + currentInstance
                      + " & "
                      + result
                      + ". This is likely due to a "
                      + "circular dependency.");
            }
          }
          value = result;
          // The delegate is no longer needed once the value is memoized.
          delegate = null;
        }
      }
    }
    return result;
  }

  // Holds the memoized value, or UNINITIALIZED until the delegate has been called.
  public volatile Object value;

  // Set to null once the value is memoized.
  public volatile Provider delegate;
}
