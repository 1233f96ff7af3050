package app.db.dao;

import app.db.entity.FileInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

/** Runs a delete (0), insert (1) or update (other) of one file entry on a connection. */
public final class ConnectionAction implements Function1 {
   public final int kind;
   public final FileInfoDao dao;
   public final FileInfo fileInfo;

   public ConnectionAction(FileInfoDao dao, FileInfo fileInfo, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.fileInfo = fileInfo;
   }

   /**
    * The argument must be a SQLiteConnection. Delete and update return Unit.INSTANCE;
    * only insert returns the insert adapter's own result.
    */
   @Override
   public Object invoke(Object argument) {
      int kind = this.kind;
      SQLiteConnection connection = (SQLiteConnection)argument;
      // Kind 0 deletes and kind 1 inserts. Every other value updates, so an unknown kind never
      // fails and always runs an update.
      switch (kind) {
         case 0: {
            FileInfoDao dao = this.dao;
            FileInfo file = this.fileInfo;
            dao.deleteAdapter.handle(connection, file);
            return Unit.INSTANCE;
         }
         case 1: {
            FileInfoDao dao = this.dao;
            FileInfo file = this.fileInfo;
            return dao.insertAdapter.insertAndReturnId(connection, file);
         }
         default: {
            FileInfoDao dao = this.dao;
            FileInfo file = this.fileInfo;
            dao.updateAdapter.handle(connection, file);
            return Unit.INSTANCE;
         }
      }
   }
}
