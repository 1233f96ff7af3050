/*
 * Reads and writes TB_FILE_INFO rows through blocking Room calls: writes run on a write connection
 * inside a transaction, reads on a read-only connection outside one. Writes go through
 * ConnectionAction with a kind number. Several lookups first find matching row ids, then load each
 * full row by id with DbQueryTask2 kind 3.
 */
package app.db.dao;
import java.util.List;
import java.util.ArrayList;
import app.database.query.DbQueryTask2;

import androidx.room.util.DBUtil;
import app.db.entity.FileInfo;
import db.Converters;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.database.query.DbQueryTask2;
import constant.DownloadQuality;
import kotlin.jvm.functions.Function1;

public final class FileInfoDao {
    public final RoomDatabase database;

    public final Converters cache;

    public final DaoRowAdapter insertAdapter;

    /**
     * Built with kind 0, so its delete targets TB_FILE_INFO by id.
     */
    public final DeleteEntityAdapter deleteAdapter;

    public final EntityUpdateAdapter updateAdapter;

    public FileInfoDao(RoomDatabase roomDatabase) {
        this.cache = new Converters(10);
        this.database = roomDatabase;
        this.insertAdapter = new DaoRowAdapter(1, this);
        this.deleteAdapter = new DeleteEntityAdapter(0);
        this.updateAdapter = new EntityUpdateAdapter(1, this);
    }

    /** Inserts the file entry and returns its new row id. */
    public final long handleFileInfo(FileInfo fileInfo) {
        return (Long) DBUtil.performBlocking(this.database, false, true, new ConnectionAction(this, fileInfo, 1));
    }

    public final void processFileInfo(FileInfo fileInfo) {
        DBUtil.performBlocking(this.database, false, true, new ConnectionAction(this, fileInfo, 2));
    }

    public final void handleExecution(FileInfo fileInfo) {
        DBUtil.performBlocking(this.database, false, true, new ConnectionAction(this, fileInfo, 0));
    }
    /** The user's file of this lesson in this quality, or null. */
    public final FileInfo getFileInfo(String userId, String lessonUniqueId, DownloadQuality quality) {
        // This first pass only finds the id. The join through TB_SUBJECT is what ties the file to
        // userId, and quality is matched by its enum constant name, so renaming a DownloadQuality
        // constant stops matching stored rows. A null quality throws before the query steps.
        Integer id = (Integer) DBUtil.performBlocking(this.database, true, false, (Function1<SQLiteConnection, Integer>) connection -> {
            SQLiteStatement statement = connection.prepare("SELECT TB_FILE_INFO.id FROM TB_FILE_INFO INNER JOIN TB_SUBJECT ON TB_FILE_INFO.subjectId = TB_SUBJECT.id WHERE TB_SUBJECT.userId = ? AND TB_FILE_INFO.lessonUniqueId = ? AND TB_FILE_INFO.quality = ? LIMIT 1");
            try {
                statement.bindText(1, userId);
                statement.bindText(2, lessonUniqueId);
                statement.bindText(3, quality.name());
                // No row gives null, which skips the second query; the stored id is read as a long
                // and narrowed to int.
                return statement.step() ? (int) statement.getLong(0) : null;
            } finally {
                statement.close();
            }
        });
        // The full row is loaded in a second, separate read-only call, so the two reads do not
        // share a transaction.
        return id == null ? null : (FileInfo) DBUtil.performBlocking(this.database, true, false, new DbQueryTask2(id, 3));
    }

    /** The user's file with this file unique id, or null. */
    public final FileInfo getFileInfoByContentId(String userId, String fileUniqueId) {
        return (FileInfo) DBUtil.performBlocking(this.database, true, false, new DaoQuery(0, this, userId, fileUniqueId));
    }

    /** Every file of the subject. */
    public final List<FileInfo> handleFileInfod(int subjectId) {
        return (List<FileInfo>) DBUtil.performBlocking(this.database, true, false, new DbQueryTask2(subjectId, 4));
    }

    /** The files of the subject not in the DELETE state. */
    public final List<FileInfo> handleFileInfod2(int subjectId) {
        return (List<FileInfo>) DBUtil.performBlocking(this.database, true, false, new DbQueryTask2(subjectId, 2));
    }

    /** The files with this unique id. */
    public final List<FileInfo> handleFileInfo(String fileUniqueId) {
        // Ids come back in the order IdQuery returns them, and each becomes its own blocking read;
        // no match gives an empty list, not null.
        List<FileInfo> files = new ArrayList<>();
        for (int id : IdQuery.ids(this.database, "SELECT id FROM TB_FILE_INFO WHERE fileUniqueId = ?", fileUniqueId)) {
            files.add((FileInfo) DBUtil.performBlocking(this.database, true, false, new DbQueryTask2(id, 3)));
        }
        return files;
    }
}
