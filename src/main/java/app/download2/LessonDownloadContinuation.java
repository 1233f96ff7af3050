/*
 * Saved frame for resuming DownloadSupporter.downloadLessons. Across suspension points it keeps
 * the lesson list, the current and pending items, the record, the progress flow, a flag and a time
 * value.
 */
package app.download2;

import app.db.entity.RecordBase;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kr.co.selrifen.ui.download.util.DownloadSupporter;

public final class LessonDownloadContinuation extends ContinuationImpl {
    public List allLessons;
    public boolean flag;
    public long time;
    public final DownloadSupporter outer;
    public Object result;
    public kd.w_2 uiProgressFlow;
    public int label;
    public Object pendingItem;
    public Object currentItem;
    public RecordBase record;

    public LessonDownloadContinuation(DownloadSupporter downloadSupporter, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = downloadSupporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // With the sign bit set, downloadLessons continues from label using the fields above, not
        // the null and false arguments.
        return this.outer.downloadLessons(null, null, false, this);
    }
}
