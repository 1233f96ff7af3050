package app.db.dao;

import app.db.entity.FileInfo;
import common.ContentInfo;
import functions.ConnectionFunction;
import storage.DatabaseConnection;

/** Runs a delete (0), insert (1) or update (other) of one file entry on a connection. */
public final class ConnectionAction implements ConnectionFunction {
   public final int kind;
   public final FileInfoDao dao;
   public final FileInfo fileInfo;

   public ConnectionAction(FileInfoDao dao, FileInfo fileInfo, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.fileInfo = fileInfo;
   }

   /**
    * The argument must be a DatabaseConnection. Delete and update return ContentInfo.INSTANCE;
    * only insert returns the insert adapter's own result.
    */
   @Override
   public Object invoke(Object argument) {
      int kind = this.kind;
      DatabaseConnection connection = (DatabaseConnection)argument;
      // Kind 0 deletes and kind 1 inserts. Every other value updates, so an unknown kind never
      // fails and always runs an update.
      switch (kind) {
         case 0: {
            FileInfoDao dao = this.dao;
            FileInfo file = this.fileInfo;
            dao.deleteAdapter.n(connection, file);
            return ContentInfo.INSTANCE;
         }
         case 1: {
            FileInfoDao dao = this.dao;
            FileInfo file = this.fileInfo;
            return dao.insertAdapter.w(connection, file);
         }
         default: {
            FileInfoDao dao = this.dao;
            FileInfo file = this.fileInfo;
            dao.updateAdapter.n(connection, file);
            return ContentInfo.INSTANCE;
         }
      }
   }
}
