package app.db.dao;

import androidx.room.util.DBUtil;
import app.db.entity.LastPlayedInfo;
import db.Converters;
import androidx.room.RoomDatabase;

/**
 * Insert uses adapter kind 3 and update uses kind 2. There is no delete adapter.
 */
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

    public final void updateWithTransactionLastPlayedInfo(LastPlayedInfo info) {
        DBUtil.performBlocking(this.database, false, true, new LastPlayedInfoTransaction(this, info, 0));
    }
}
