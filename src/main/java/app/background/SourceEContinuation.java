/*
 * Keeps StoreGateA.execute's index across suspensions. On resume it stores the result, sets
 * state's top bit and calls execute with itself as the continuation.
 */
package app.background;

import coroutinesimpl.ContinuationImpl;

public final class SourceEContinuation extends ContinuationImpl {
    public int state;
    public int index;
    public Object result;
    public final StoreGateA owner;

    public SourceEContinuation(StoreGateA owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets only the sign bit, leaving the other bits of state as they were.
        state |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
