/*
 * Keeps the fields of one suspended call. On resume it saves the value, sets the label's sign bit
 * and hands itself to delegate.g with a null first argument.
 */
package app.coroutines;

public final class DelegatingContinuation extends bd.c_2 {
    public Object stateHolder;
    public eg.s_2 source;
    public Object result;
    public int resultLabel;
    public final eg.s_2 delegate;

    public DelegatingContinuation(eg.s_2 delegate, zc.c_2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return delegate.g(null, this);
    }

}
