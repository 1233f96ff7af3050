/*
 * Carries one suspended call made through delegate. Resuming stores the value, flags the label and
 * calls delegate.g with null and itself.
 */
package app.coroutines;

public final class SuspendInvokeContinuation extends bd.c_2 {
    public a5.l source;
    /**
     * lastInput and source are slots for the resumed call; this class itself only writes result
     * and resultLabel.
     */
    public Object lastInput;
    public Object result;
    public int resultLabel;
    public final a5.l delegate;

    public SuspendInvokeContinuation(a5.l delegate, zc.c_2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that the suspended call is being resumed.
        this.resultLabel |= Integer.MIN_VALUE;
        return delegate.g(null, this);
    }
}
