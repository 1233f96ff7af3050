package app.db.dao;

import db.Converters;
import androidx.room.RoomDatabase;

/**
 * Delete kind 0 targets TB_FILE_INFO, the table that matches the FileInfo cast in
 * DeleteEntityAdapter.bind.
 */
public final class FileInfoDao {
    public final RoomDatabase database;

    public final Converters cache;

    public final DaoRowAdapter insertAdapter;

    public final DeleteEntityAdapter deleteAdapter;

    public final EntityUpdateAdapter updateAdapter;

    public FileInfoDao(RoomDatabase roomDatabase) {
        this.cache = new Converters(10);
        this.database = roomDatabase;
        this.insertAdapter = new DaoRowAdapter(1, this);
        this.deleteAdapter = new DeleteEntityAdapter(0);
        this.updateAdapter = new EntityUpdateAdapter(1, this);
    }
}
