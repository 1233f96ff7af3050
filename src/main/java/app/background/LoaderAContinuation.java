/*
 * Holds the suspended state of ThrottledCollector.emit. On resume it stores the result, marks
 * state and hands itself back to emit.
 */
package app.background;

import coroutinecore.Continuation;
import coroutinesimpl.ContinuationImpl;
import flows.FlowCollector;

public final class LoaderAContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public FlowCollector collector;
    public final ThrottledCollector owner;

    public LoaderAContinuation(ThrottledCollector throttledCollector, Continuation continuation) {
        super(continuation);
        this.owner = throttledCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the low bits intact. For example, state 2 becomes 0x80000002.
        this.state |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
