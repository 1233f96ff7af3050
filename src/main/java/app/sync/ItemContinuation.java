/*
 * Resume frame for ArchiveRepositoryHolder.fetchDetail, holding a BookmarkInfo slot with the
 * resumed result and step label; invokeSuspend stores the value, sets label's sign bit and calls
 * fetchDetail with null and this frame.
 */
package app.sync;

import app.db.entity.BookmarkInfo;
import bd.c_2;

public final class ItemContinuation extends c_2 {
    public BookmarkInfo L$0;
    public Object result;
    public int label;
    public final ArchiveRepositoryHolder this$0;

    public ItemContinuation(ArchiveRepositoryHolder archiveRepositoryHolder, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = archiveRepositoryHolder;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDetail(null, this);
    }
}
