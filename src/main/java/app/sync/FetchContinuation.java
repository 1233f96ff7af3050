/*
 * Resume frame for LocalDataSource.findByKey with only result and label; invokeSuspend stores the
 * resumed value, flags label and calls findByKey again with null and this frame.
 */
package app.sync;

import bd.c_2;

public final class FetchContinuation extends c_2 {
    public Object result;
    public int label;
    public final LocalDataSource this$0;

    public FetchContinuation(LocalDataSource localDataSource, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = localDataSource;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findByKey(null, this);
    }
}
