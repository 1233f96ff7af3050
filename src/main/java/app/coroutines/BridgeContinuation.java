/*
 * Stores the resume value and re-enters the call by passing itself to b on owner, with null as the
 * first argument.
 */
package app.coroutines;

public final class BridgeContinuation extends bd.c_2 {
    public eg.s_2 stateHolder;
    public Object result;
    public int resultLabel;
    public final eg.o_2 owner;

    public BridgeContinuation(eg.o_2 owner, zc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower label bits as they
        // were.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.b(null, this);
    }
}
