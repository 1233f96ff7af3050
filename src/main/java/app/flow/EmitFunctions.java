/*
 * Holds the shared emit reference and passes it with 3 to b0_2.c when the class is initialised.
 */
package app.flow;

import collections.b0_2;

public abstract class EmitFunctions {

  public static final EmitFunction emitFunction = EmitFunction.EMIT_REFERENCE;

  static {
    b0_2.c(3, emitFunction);
  }
}
