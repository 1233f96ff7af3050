/*
 * Function-reference object for FlowCollector.emit with arity 3. e treats its first argument as
 * the collector, its second as the value and its third as the continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitFunction extends kd.j_2 implements jd.d_2 {

  /**
   * Shared instance that records the emit name and its JVM signature along with the owning class.
   */
  public static final EmitFunction EMIT_REFERENCE = new EmitFunction(3, FlowCollector.class, "emit",
          "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

  @Override
  public final Object e(Object p1, Object p2, Object p3) {
    return ((FlowCollector) p1).emit(p2, (Continuation) p3);
  }

  public EmitFunction(int id, Class cls, String name, String signature, int label) {
    super(id, cls, name, signature, label);
  }
}
