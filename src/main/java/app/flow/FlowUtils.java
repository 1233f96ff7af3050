/*
 * Holds shared constants, namely a zero-length continuation array and two i0_2 marker objects,
 * plus undispatchedCall. That method runs a two-argument suspending function on the current
 * thread. It sets up thread context through gg.b_2.n and always restores it through gg.b_2.g, even
 * when the function throws.
 */
package app.flow;

import androidx.media3.ui.i0_2;

import collections.b0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class FlowUtils {

  public static final Continuation[] EMPTY_FRAMES = new Continuation[0];
  public static final i0_2 NULL_RESULT = new i0_2("NULL", 1);
  public static final i0_2 UNINITIALIZED_RESULT = new i0_2("UNINITIALIZED", 1);

  /**
   * Calls the suspending block directly with a continuation that runs in the given context,
   * swapping the thread context in for the duration of the call.
   */
  public static final Object undispatchedCall(
          CoroutineContext caller, Object it, Object item, Function2 function, Continuation frame) {
    // n gets the caller context and item, and its return value is kept so the finally block can
    // hand it back to g.
    Object oldContext = gg.b_2.n(caller, item);
    try {
      Continuation continuation = new ContinuationFrame(frame, caller);
      Object resultState;
      // When h0.d_2.s accepts the function, it gets the ContinuationFrame directly; otherwise the
      // frame is first wrapped in an ad continuation.
      if (h0.d_2.s(function)) {
        b0_2.c(2, function);
        resultState = function.invoke(it, continuation);
      } else {
        Intrinsics.checkNotNullParameter(function, "<this>");
        CoroutineContext context = continuation.getContext();
        // The empty context selects ad.b_2, which gets only the continuation; any other context
        // goes to ad.c_2 together with that context.
        BaseContinuationImpl so = context == EmptyCoroutineContext.INSTANCE
                ? new ad.b_2(continuation)
                : new ad.c_2(continuation, context);
        b0_2.c(2, function);
        resultState = function.invoke(it, so);
      }
      // A suspended result is returned unchanged so the caller suspends as well; the null check on
      // frame runs only on that path.
      if (resultState == CoroutineSingletons.COROUTINE_SUSPENDED) {
        Intrinsics.checkNotNullParameter(frame, "frame");
      }
      return resultState;
    } finally {
      gg.b_2.g(caller, oldContext);
    }
  }
}
