/*
 * Keeps StoreGateB.transact's input, error and index between suspensions. On resume it records the
 * result, sets the top bit of state and calls transact again with itself.
 */
package app.background;

import coroutinesimpl.ContinuationImpl;

public final class ProviderGContinuation extends ContinuationImpl {
    public Object input;
    public Throwable error;
    public int index;
    public Object result;
    public final StoreGateB owner;
    public int state;

    public ProviderGContinuation(StoreGateB owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit only; the remaining bits of state keep their value.
        state |= Integer.MIN_VALUE;
        return owner.transact(null, null, this);
    }
}
