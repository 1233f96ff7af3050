/*
 * Keeps StoreGateB.query's callback, key, request and result across a suspension. On resume it
 * stores the result, sets the top bit of state and re-enters query with itself as the
 * continuation.
 */
package app.background;

import coroutinesimpl.ContinuationImpl;
import functions.Function1;

public final class ProviderCContinuation extends ContinuationImpl {
    public Function1 callback;
    public String key;
    public ProviderRequest request;
    public Object result;
    public final StoreGateB owner;
    public int state;

    public ProviderCContinuation(StoreGateB owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The low bits of state survive. For example, 3 becomes 0x80000003.
        state |= Integer.MIN_VALUE;
        return owner.query(null, null, this);
    }
}
