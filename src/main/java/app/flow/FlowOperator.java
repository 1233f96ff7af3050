/*
 * Abstract contract over a b_2 flow: accepts tells whether a flow is taken, and getCollectors
 * returns an array of continuations for it.
 */
package app.flow;

import app.flow.b_2;

import kotlin.coroutines.Continuation;

public abstract class FlowOperator {

  public abstract Continuation[] getCollectors(b_2 flow);

  public abstract boolean accepts(b_2 flow);
}
