/*
 * Resume frame for LocalDataSource.syncRecords, keeping a boolean, the owner and an Iterator
 * across suspension; invokeSuspend re-enters syncRecords passing 0, false and this frame after
 * storing the resumed value.
 */
package app.sync;

import bd.c_2;

import java.util.Iterator;

public final class FirstCheckContinuation extends c_2 {
    public boolean Z$0;
    public LocalDataSource L$0;
    public Iterator L$1;
    public Object result;
    public int label;
    public final LocalDataSource this$0;

    public FirstCheckContinuation(LocalDataSource localDataSource, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = localDataSource;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncRecords(0, false, this);
    }
}
