/*
 * Holds the resume state of ItemUploader.syncItem: an Object slot, a LessonPlayedInfo slot, the
 * resumed result and a step label; invokeSuspend re-enters syncItem passing null and this frame.
 */
package app.sync;

import app.db.entity.LessonPlayedInfo;
import bd.c_2;

public final class DeleteContinuation extends c_2 {
    public Object L$0;
    public LessonPlayedInfo L$1;
    public Object result;
    public int label;
    public final ItemUploader this$0;

    public DeleteContinuation(ItemUploader itemUploader, c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = itemUploader;
    }

    @Override // bd.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncItem(null, this);
    }
}
