/*
 * Resume frame for EntrySyncer.resolveConflict, with an int slot, an Object slot and two
 * SubjectInfo slots; invokeSuspend re-enters resolveConflict with null and this frame.
 */
package app.sync;

import app.db.entity.SubjectInfo;
import bd.c_2;

public final class SyncContinuation extends c_2 {
    public int I$0;
    public Object L$0;
    public SubjectInfo L$1;
    public SubjectInfo L$2;
    public Object result;
    public int label;
    public final EntrySyncer this$0;

    public SyncContinuation(EntrySyncer entrySyncer, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = entrySyncer;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes -2147483646
        // while its low bits stay 2.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveConflict(null, this);
    }
}
