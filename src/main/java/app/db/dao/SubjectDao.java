/*
 * Handles LessonPlayedInfo rows. Inserts and updates go through IndexTransaction in a write
 * transaction, and deletes go through the DeleteEntityAdapter of kind 2, which targets
 * TB_LESSON_PLAYED_INFO.
 */
package app.db.dao;
import kotlin.Unit;
import java.util.List;

import androidx.room.util.DBUtil;
import app.db.entity.LessonPlayedInfo;
import db.Converters;
import androidx.room.RoomDatabase;

public final class SubjectDao {
    public final RoomDatabase database;

    public final Converters cache;

    public final DaoRowAdapter insertAdapter;

    public final DeleteEntityAdapter deleteAdapter;

    public final EntityUpdateAdapter updateAdapter;

    public SubjectDao(RoomDatabase roomDatabase) {
        this.cache = new Converters(10);
        this.database = roomDatabase;
        this.insertAdapter = new DaoRowAdapter(5, this);
        this.deleteAdapter = new DeleteEntityAdapter(2);
        this.updateAdapter = new EntityUpdateAdapter(4, this);
    }

    /** Inserts the play record and returns its new row id. */
    public final long insertWithTransactionLessonPlayedInfo(LessonPlayedInfo info) {
        // Kind 1 selects the insert branch, whose row id the cast unboxes.
        return (Long) DBUtil.performBlocking(this.database, false, true, new IndexTransaction(this, info, 1));
    }

    public final void updateWithTransactionLessonPlayedInfo(LessonPlayedInfo info) {
        // Kind 2 falls to the default branch of IndexTransaction, which updates the row.
        DBUtil.performBlocking(this.database, false, true, new IndexTransaction(this, info, 2));
    }

    public final LessonPlayedInfo getLessonPlayedInfoByUniqueId(String lessonUniqueId, String startTime) {
        return (LessonPlayedInfo) DBUtil.performBlocking(this.database, true, false, new DaoQuery(1, this, lessonUniqueId, startTime));
    }

    public final void deletePlayHistories(List<LessonPlayedInfo> histories) {
        // All deletes run in one write transaction, so if one fails none of them is kept; each row
        // is matched by its seqNo.
        DBUtil.performBlocking(this.database, false, true, connection -> { deleteAdapter.handleMultiple(connection, histories); return Unit.INSTANCE; });
    }
}
