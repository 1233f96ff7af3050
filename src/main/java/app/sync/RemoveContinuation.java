/*
 * Resume frame for EntrySyncer.syncPending, keeping the owner and a List across suspension;
 * invokeSuspend records the resumed value, flags label and re-enters syncPending with null and
 * this frame.
 */
package app.sync;

import bd.c_2;

import java.util.List;

public final class RemoveContinuation extends c_2 {
    public EntrySyncer L$0;
    public List L$1;
    public Object result;
    public int label;
    public final EntrySyncer this$0;

    public RemoveContinuation(EntrySyncer entrySyncer, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = entrySyncer;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPending(null, this);
    }
}
