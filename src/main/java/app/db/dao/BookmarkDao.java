/*
 * Reads and writes TB_BOOKMARK rows through Room's blocking connection helper. Writes call
 * DBUtil.performBlocking on a writable connection inside a transaction (flags false, true), and
 * the read runs read-only without one (true, false). Updates go through EntityUpdateAdapter
 * variant 0 and inserts through the DaoRowAdapter built with variant 0. Both adapters receive this
 * DAO as their owner.
 */
package app.db.dao;
import kotlin.Unit;
import app.db.entity.BookmarkInfo;
import app.database.query.DbQueryTask2;
import androidx.room.util.DBUtil;

import db.Converters;
import androidx.room.RoomDatabase;

public final class BookmarkDao {
   public final RoomDatabase database;
   public final DaoRowAdapter insertAdapter;
   public final EntityUpdateAdapter updateAdapter;
   /**
    * EntityUpdateAdapter variant 0 casts its owner to BookmarkDao and reads this field while
    * binding.
    */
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
      // Binds through the bookmark UPDATE keyed on seqNo, then returns Unit so the lambda fits the
      // Function1 block that performBlocking expects.
      DBUtil.performBlocking(this.database, false, true, connection -> { updateAdapter.handle(connection, bookmark); return Unit.INSTANCE; });
   }

   /** Inserts the bookmark and returns its new row id. */
   public final long handleBookmark(BookmarkInfo bookmark) {
      // The cast unboxes the adapter's result, so a null result would throw NullPointerException
      // here.
      return (Long) DBUtil.performBlocking(this.database, false, true, connection -> insertAdapter.insertAndReturnId(connection, bookmark));
   }

   /** Every bookmark of the lesson with this unique id. */
   public final java.util.List<BookmarkInfo> getBookmarks(String lessonUniqueId) {
      return (java.util.List<BookmarkInfo>) DBUtil.performBlocking(this.database, true, false, (kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, java.util.List<BookmarkInfo>>) connection -> {
         androidx.sqlite.SQLiteStatement st = connection.prepare("SELECT userId, lessonId, lessonUniqueId, bookmarkTime, bookmarkText, id FROM TB_BOOKMARK WHERE lessonUniqueId = ?");
         try {
            st.bindText(1, lessonUniqueId);
            java.util.List<BookmarkInfo> result = new java.util.ArrayList<>();
            while (st.step()) {
               // Read positions 0 to 5 follow the explicit SELECT list, which leaves out
               // createDate; each nullable column is checked with isNull before it is read.
               BookmarkInfo item = new BookmarkInfo(st.isNull(0) ? null : st.getText(0), st.isNull(1) ? null : (int) st.getLong(1),
                     st.isNull(2) ? null : st.getText(2), st.isNull(3) ? null : (int) st.getLong(3), st.isNull(4) ? null : st.getText(4));
               item.seqNo = (int) st.getLong(5);
               result.add(item);
            }
            return result;
         } finally {
            st.close();
         }
      });
   }
}
