/*
 * Resumable frame for RecordSyncer.filterRecords: invokeSuspend saves the resumed value in result,
 * flags label, and re-enters filterRecords with a null first argument and this frame.
 */
package app.sync;

import bd.c_2;

public final class CountContinuation extends c_2 {
    public Object result;
    public int label;
    public final RecordSyncer this$0;

    public CountContinuation(RecordSyncer recordSyncer, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = recordSyncer;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.filterRecords(null, this);
    }
}
