/*
 * FlowCollector that forwards each emitted value to c on the A field of its source, cast to
 * dg.s_2.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector implements FlowCollector {

  public final dg.t_2 source;

  public ChannelCollector(dg.t_2 source) {
    this.source = source;
  }

  @Override
  public final Object emit(Object value, Continuation uCont) {
    Object sent = ((dg.s_2) source).A.c(value, uCont);
    // Passes the suspension marker through so the caller suspends too; any other return from c is
    // replaced with Unit.
    return sent == CoroutineSingletons.COROUTINE_SUSPENDED ? sent : Unit.INSTANCE;
  }
}
