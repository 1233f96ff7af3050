package app.sync;

import bd.c_2;

import java.util.List;

public final class ListSaveContinuation extends c_2 {
    public LocalDataSource L$0;
    public List L$1;
    public Object result;
    public int label;
    public final LocalDataSource this$0;

    public ListSaveContinuation(LocalDataSource localDataSource, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = localDataSource;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveEntries with this frame as the last argument, after storing the resumed
        // value and flagging the step.
        return this.this$0.saveEntries(0, null, this);
    }
}
