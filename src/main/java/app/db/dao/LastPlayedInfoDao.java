/*
 * Stores and looks up the last play position of a lesson in TB_LAST_PLAYED_INFO. Inserts and
 * updates go through LastPlayedInfoTransaction in a write transaction. The lookup reads one row on
 * a read-only connection and builds the entity from it.
 */
package app.db.dao;
import androidx.sqlite.SQLiteStatement;

import androidx.room.util.DBUtil;
import app.db.entity.LastPlayedInfo;
import db.Converters;
import androidx.room.RoomDatabase;

public final class LastPlayedInfoDao {
    public final RoomDatabase database;

    public final Converters cache;

    public final DaoRowAdapter insertAdapter;

    public final EntityUpdateAdapter updateAdapter;

    public LastPlayedInfoDao(RoomDatabase roomDatabase) {
        this.cache = new Converters(10);
        this.database = roomDatabase;
        this.insertAdapter = new DaoRowAdapter(3, this);
        this.updateAdapter = new EntityUpdateAdapter(2, this);
    }

    /** Inserts the last played time and returns its new row id. */
    public final long insertWithTransactionLastPlayedInfo(LastPlayedInfo info) {
        return (Long) DBUtil.performBlocking(this.database, false, true, new LastPlayedInfoTransaction(this, info, 1));
    }

    /**
     * Kind 0 selects the update branch of LastPlayedInfoTransaction; any other kind would insert.
     */
    public final void updateWithTransactionLastPlayedInfo(LastPlayedInfo info) {
        DBUtil.performBlocking(this.database, false, true, new LastPlayedInfoTransaction(this, info, 0));
    }

    public final LastPlayedInfo getLastPlayInfoById(String lessonUniqueId) {
        return (LastPlayedInfo) DBUtil.performBlocking(this.database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT lastPlayedTime, playedMedGbn, playContGbn, lessonId, id, createDate FROM TB_LAST_PLAYED_INFO WHERE lessonUniqueId = ? LIMIT 1");
            try {
                statement.bindText(1, lessonUniqueId);
                // No row with this lessonUniqueId gives null; with several rows, LIMIT 1 takes
                // whichever SQLite returns first.
                if (!statement.step()) {
                    return null;
                }
                // Columns are read by their position in the SELECT list, so reordering the query
                // means renumbering these reads. lessonUniqueId comes from the argument rather
                // than a column, and a NULL lastPlayedTime or id reads as 0.
                LastPlayedInfo info = new LastPlayedInfo(statement.getLong(0), lessonUniqueId, statement.isNull(1) ? null : statement.getText(1), statement.isNull(2) ? null : statement.getText(2), statement.isNull(3) ? null : (int) statement.getLong(3));
                info.seqNo = (int) statement.getLong(4);
                info.createdDate = Converters.toDate(statement.isNull(5) ? null : statement.getLong(5));
                return info;
            } finally {
                statement.close();
            }
        });
    }
}
