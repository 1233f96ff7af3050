/*
 * Resume frame for ArchiveRepositoryHolder.loadEntries, holding the owner, two List slots and an
 * Iterator; invokeSuspend re-enters loadEntries with 0, this frame and null, so here the frame is
 * the middle argument rather than the last.
 */
package app.sync;

import bd.c_2;

import java.util.Iterator;
import java.util.List;

public final class ListContinuation extends c_2 {
    public ArchiveRepositoryHolder L$0;
    public List L$1;
    public Iterator L$2;
    public List L$3;
    public Object result;
    public int label;
    public final ArchiveRepositoryHolder this$0;

    public ListContinuation(ArchiveRepositoryHolder archiveRepositoryHolder, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = archiveRepositoryHolder;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadEntries(0, this, null);
    }
}
