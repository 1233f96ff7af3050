package app.db.dao;
import kotlin.Unit;
import app.db.entity.BookmarkInfo;
import app.database.query.DbQueryTask2;
import androidx.room.util.DBUtil;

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

   /** Deletes the bookmarks of a lesson. */
   public final void processBookmarks(int lessonId) {
      DBUtil.performBlocking(this.database, false, true, new DbQueryTask2(lessonId, 1));
   }

   public final void processBookmark(BookmarkInfo bookmark) {
      DBUtil.performBlocking(this.database, false, true, connection -> { updateAdapter.handle(connection, bookmark); return Unit.INSTANCE; });
   }

   /** Inserts the bookmark and returns its new row id. */
   public final long handleBookmark(BookmarkInfo bookmark) {
      return (Long) DBUtil.performBlocking(this.database, false, true, connection -> insertAdapter.insertAndReturnId(connection, bookmark));
   }

   /** Every bookmark of the lesson with this unique id (DbQueryTask case 18). */
   public final java.util.List<BookmarkInfo> getBookmarks(String lessonUniqueId) {
      return (java.util.List<BookmarkInfo>) DBUtil.performBlocking(this.database, true, false, new app.database.query.DbQueryTask(lessonUniqueId, 18));
   }
}
