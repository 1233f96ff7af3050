/*
 * Resume frame for RecordSyncer.loadRecords, keeping the owner and an Iterator; invokeSuspend
 * saves the resumed value, sets the top bit of label and re-enters loadRecords with 0 and this
 * frame.
 */
package app.sync;

import bd.c_2;

import java.util.Iterator;

public final class PageContinuation extends c_2 {
    public RecordSyncer L$0;
    public Iterator L$1;
    public Object result;
    public int label;
    public final RecordSyncer this$0;

    public PageContinuation(RecordSyncer recordSyncer, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = recordSyncer;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadRecords(0, this);
    }
}
