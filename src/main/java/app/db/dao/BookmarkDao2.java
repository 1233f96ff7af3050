package app.db.dao;

import db.Converters;
import androidx.room.RoomDatabase;

/**
 * Only inserts are wired here. No delete or update adapter is built.
 */
public final class BookmarkDao2 {
    public final RoomDatabase database;

    public final Converters cache;

    public final DaoRowAdapter insertAdapter;

    public BookmarkDao2(RoomDatabase roomDatabase) {
        this.cache = new Converters(10);
        this.database = roomDatabase;
        this.insertAdapter = new DaoRowAdapter(2, this);
    }
}
