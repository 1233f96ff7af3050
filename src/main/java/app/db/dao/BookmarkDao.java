package app.db.dao;

import db.Converters;
import androidx.room.RoomDatabase;

/**
 * Uses variant 0 with itself as owner, so EntityUpdateAdapter binds TB_BOOKMARK and casts the
 * owner to BookmarkDao.
 */
public final class BookmarkDao {
   public final RoomDatabase database;
   public final DaoRowAdapter insertAdapter;
   public final EntityUpdateAdapter updateAdapter;
   public final Converters converters = new Converters(10);

   public BookmarkDao(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new DaoRowAdapter(0, this);
      this.updateAdapter = new EntityUpdateAdapter(0, this);
   }
}
