/*
 * Holds the fields of a suspended call, with slots for a ResumeSignal and an x_2. Resuming stores
 * the value, sets the label's sign bit and calls the static eg.h0_2.g with itself.
 */
package app.coroutines;

import collections.x_2;

public final class LinkedContinuation extends bd.c_2 {

    public ResumeSignal signal;
    public x_2 source;
    public int resultLabel;
    public Object result;

    public LinkedContinuation(zc.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultLabel |= Integer.MIN_VALUE;
        return eg.h0_2.g(null, this);
    }
}
