/*
 * Resume frame for LocalDataSource.saveRecord holding a FileInfo slot; invokeSuspend stores the
 * resumed value, sets label's sign bit and re-enters saveRecord with null and this frame.
 */
package app.sync;

import app.db.entity.FileInfo;
import bd.c_2;

public final class ResolveContinuation extends c_2 {
    public FileInfo L$0;
    public Object result;
    public int label;
    public final LocalDataSource this$0;

    public ResolveContinuation(LocalDataSource localDataSource, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = localDataSource;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveRecord(null, this);
    }
}
