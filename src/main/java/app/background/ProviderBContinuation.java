/*
 * Holds ConnectionPool.useConnection's saved values between suspensions in its fields. On resume
 * it records the result, sets the top bit of state, and calls useConnection again with false, null
 * and itself.
 */
package app.background;

import channels.Channel;
import collections.ObjectRef;
import coroutinecore.CoroutineContext;
import coroutinesimpl.ContinuationImpl;

public final class ProviderBContinuation extends ContinuationImpl {
    public ObjectRef holder;
    public CoroutineContext context;
    public ObjectRef otherHolder;
    public Channel flow;
    public Object result;
    public final ConnectionPool owner;
    public int state;
    public boolean flag;
    public Object first;
    public Object second;

    public ProviderBContinuation(ConnectionPool pool, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing in Integer.MIN_VALUE leaves the low bits unchanged. For example, 1 becomes
        // 0x80000001.
        state |= Integer.MIN_VALUE;
        return owner.useConnection(false, null, this);
    }
}
