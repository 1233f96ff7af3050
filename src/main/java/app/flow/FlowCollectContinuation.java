/*
 * Continuation that owner.g creates for itself; when resumed, it stores the result, flags its
 * label and calls g again with itself.
 */
package app.flow;

import app.flow.j_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {

  public final j_2 owner;
  public int label;
  public Object result;

  public FlowCollectContinuation(j_2 owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit of the label before re-entering the owner
    label |= Integer.MIN_VALUE;
    // Re-enters g with null as the first argument; the stored result and flagged label travel with
    // this frame.
    return owner.g(null, this);
  }
}
