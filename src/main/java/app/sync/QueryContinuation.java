/*
 * Resume frame for RecordSyncer.resolveRecord with an Object slot and a LessonInfo2 slot;
 * invokeSuspend stores the resumed value, flags label and calls resolveRecord with null and this
 * frame.
 */
package app.sync;

import app.db.entity.LessonInfo2;
import bd.c_2;

public final class QueryContinuation extends c_2 {
    public Object L$0;
    public LessonInfo2 L$1;
    public Object result;
    public int label;
    public final RecordSyncer this$0;

    public QueryContinuation(RecordSyncer recordSyncer, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = recordSyncer;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveRecord(null, this);
    }
}
