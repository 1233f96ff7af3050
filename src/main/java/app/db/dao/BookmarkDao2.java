/*
 * Runs bookmark writes as blocking Room calls, each on a write connection inside a transaction:
 * one method hands a lesson id to a query task, the other inserts a whole list.
 */
package app.db.dao;
import kotlin.Unit;
import java.util.List;
import app.database.query.DbQueryTask2;
import androidx.room.util.DBUtil;

import db.Converters;
import androidx.room.RoomDatabase;

public final class BookmarkDao2 {
    public final RoomDatabase database;

    public final Converters cache;

    public final DaoRowAdapter insertAdapter;

    public BookmarkDao2(RoomDatabase roomDatabase) {
        this.cache = new Converters(10);
        this.database = roomDatabase;
        this.insertAdapter = new DaoRowAdapter(2, this);
    }

    /** Deletes the indexes of a lesson. */
    public final void processBookmarks(int lessonId) {
        DBUtil.performBlocking(this.database, false, true, new DbQueryTask2(lessonId, 6));
    }

    /**
     * All entries go through insertAdapter on one connection within one transaction.
     */
    public final void processBookmarks(List<?> entries) {
        DBUtil.performBlocking(this.database, false, true, connection -> { insertAdapter.insert(connection, entries); return Unit.INSTANCE; });
    }
}
