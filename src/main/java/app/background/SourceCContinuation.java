/*
 * Keeps StoreGateA.query's key and callback while it is suspended. On resume it records the
 * result, flags state's top bit and re-enters query with this continuation.
 */
package app.background;

import coroutinesimpl.ContinuationImpl;
import functions.Function1;

public final class SourceCContinuation extends ContinuationImpl {
    public int state;
    public String key;
    public Function1 callback;
    public Object result;
    public final StoreGateA owner;

    public SourceCContinuation(StoreGateA owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // For example, a state of 1 becomes 0x80000001, with its low bits unchanged.
        state |= Integer.MIN_VALUE;
        return owner.query(null, null, this);
    }
}
