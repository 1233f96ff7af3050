/*
 * Reads and writes lessons in TB_LESSON and loads the rows tied to lessons from four other tables.
 * The four load methods share one shape. The caller passes a LongSparseArray from lessonId to a
 * list, the method selects the matching rows with one IN query, and it appends each row to the
 * list of its lessonId. Key sets over 999 are split by Room's RelationUtil, which calls back
 * through LessonRelationLoader. Single-row writes go through LessonTransaction, and lookups by
 * other keys first find the id, then load the lesson with findById.
 */
package app.db.dao;
import app.db.entity.FileSelection;

import androidx.room.util.DBUtil;
import app.database.query.DbQueryTask2;
import app.db.entity.LessonInfo2;
import app.db.entity.BookmarkInfo;
import app.db.entity.FileInfo;
import app.db.entity.FileSelection;
import app.db.entity.IndexInfo2;
import app.db.entity.LastPlayedInfo;
import androidx.collection.LongSparseArray;
import kotlin.jvm.internal.Intrinsics;
import constant.DownloadQuality;
import constant.DownloadState;
import androidx.room.util.SQLiteStatementUtil;
import db.Converters;
import java.util.Date;
import java.util.List;
import androidx.room.util.StringUtil;
import androidx.room.util.RelationUtil;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class LessonDao {
    /**
     * Every method here reaches this database through DBUtil.performBlocking, which blocks the
     * calling thread until the work is done.
     */
    public final RoomDatabase database;

    public final Converters cache;

    public final DaoRowAdapter insertAdapter;

    /**
     * Kind 1, so deletes target TB_LESSON by the lesson's seqNo.
     */
    public final DeleteEntityAdapter deleteAdapter;

    public final EntityUpdateAdapter updateAdapter;

    public LessonDao(RoomDatabase roomDatabase) {
        this.cache = new Converters(10);
        this.database = roomDatabase;
        // The adapters receive this DAO. Their kind numbers, like those passed to
        // LessonTransaction and LessonRelationLoader, are fixed pairings that must match the
        // branch they select.
        this.insertAdapter = new DaoRowAdapter(4, this);
        this.deleteAdapter = new DeleteEntityAdapter(1);
        this.updateAdapter = new EntityUpdateAdapter(3, this);
    }

    /**
     * Must run on a connection the caller already holds; the statement it prepares is closed
     * before return, but the connection is left open.
     */
    public final void loadBookmarks(SQLiteConnection connection, LongSparseArray longArrayMap) {
        // No keys means nothing to load, and returning here also avoids building an empty IN ()
        // list.
        if (longArrayMap.size() == 0) {
            return;
        }
        // SQLite limits the number of bound variables, so large key sets are loaded in chunks
        if (longArrayMap.size() > 999) {
            // The recursive fetch comes back into this method with smaller key sets through
            // LessonRelationLoader kind 3, and each of those takes the direct path below.
            RelationUtil.recursiveFetchLongSparseArray(longArrayMap, true, new LessonRelationLoader(this, connection, 3));
            return;
        }
        StringBuilder start = new StringBuilder("SELECT `userId`,`lessonId`,`lessonUniqueId`,`bookmarkTime`,`bookmarkText`,`id`,`createDate` FROM `TB_BOOKMARK` WHERE `lessonId` IN (");
        // One ? per key, so three keys give `IN (?,?,?)`. The keys are then bound at positions 1,
        // 2 and 3, since SQLite parameters are 1-based, in the array's key order.
        StringUtil.appendPlaceholders(start, longArrayMap.size());
        start.append(")");
        String sql = start.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        SQLiteStatement statement = connection.prepare(sql);
        int size = longArrayMap.size();
        int argIndex = 1;
        for (int i = 0; i < size; i++) {
            statement.bindLong(argIndex, longArrayMap.keyAt(i));
            argIndex++;
        }
        try {
            // Rows are routed by the lessonId column. If the result had no such column, nothing is
            // added and the finally still closes the statement.
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "lessonId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                Long lessonKey = statement.isNull(columnIndex) ? null : statement.getLong(columnIndex);
                List list;
                // Rows whose lessonId is NULL or is not a key of the map are skipped; the others
                // are appended in result order to that key's list.
                if (lessonKey != null && (list = (List) longArrayMap.get(lessonKey.longValue())) != null) {
                    // Values are read by their position in the SELECT list above, so changing that
                    // list means renumbering these reads; the same holds in the other loaders.
                    String userId = statement.isNull(0) ? null : statement.getText(0);
                    // Both the lessonId stored on the bookmark and the routing key come from
                    // column 1; the stored one is narrowed to int.
                    Integer lessonId = statement.isNull(1) ? null : Integer.valueOf((int) statement.getLong(1));
                    String lessonUniqueId = statement.isNull(2) ? null : statement.getText(2);
                    Integer bookmarkTime = statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3));
                    BookmarkInfo bookmarkInfo = new BookmarkInfo(userId, lessonId, lessonUniqueId, bookmarkTime, statement.isNull(4) ? null : statement.getText(4));
                    if (statement.isNull(5)) {
                        bookmarkInfo.seqNo = null;
                    } else {
                        bookmarkInfo.seqNo = (int) statement.getLong(5);
                    }
                    Date date = Converters.toDate(statement.isNull(6) ? null : Long.valueOf(statement.getLong(6)));
                    // createDate must convert to a Date. If Converters.toDate gives null, the load
                    // throws and stops, leaving the rows already appended in the lists.
                    if (date != null) {
                        bookmarkInfo.createdDate = date;
                        list.add(bookmarkInfo);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Same pattern as loadBookmarks for TB_FILE_INFO, with LessonRelationLoader kind 1 for large
     * key sets.
     */
    public final void loadFileInfos(SQLiteConnection connection, LongSparseArray longArrayMap) {
        if (longArrayMap.size() == 0) {
            return;
        }
        if (longArrayMap.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(longArrayMap, true, new LessonRelationLoader(this, connection, 1));
            return;
        }
        StringBuilder start = new StringBuilder("SELECT `subjectId`,`lessonId`,`lessonUniqueId`,`fileName`,`quality`,`downloadUrl`,`orderIndex`,`downloadOrder`,`registryDate`,`title`,`sequence`,`fileUniqueId`,`downloadState`,`downloadFileSize`,`originalFileSize`,`percent`,`downloadTime`,`externalMemorySaveYN`,`localPath`,`id`,`createDate` FROM `TB_FILE_INFO` WHERE `lessonId` IN (");
        StringUtil.appendPlaceholders(start, longArrayMap.size());
        start.append(")");
        String sql = start.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        SQLiteStatement statement = connection.prepare(sql);
        int size = longArrayMap.size();
        int argIndex = 1;
        for (int i = 0; i < size; i++) {
            statement.bindLong(argIndex, longArrayMap.keyAt(i));
            argIndex++;
        }
        try {
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "lessonId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                Long lessonKey = statement.isNull(columnIndex) ? null : statement.getLong(columnIndex);
                List list;
                if (lessonKey != null && (list = (List) longArrayMap.get(lessonKey.longValue())) != null) {
                    Integer subjectId = statement.isNull(0) ? null : Integer.valueOf((int) statement.getLong(0));
                    Integer lessonId = statement.isNull(1) ? null : Integer.valueOf((int) statement.getLong(1));
                    String lessonUniqueId = statement.isNull(2) ? null : statement.getText(2);
                    String fileName = statement.isNull(3) ? null : statement.getText(3);
                    // quality may map to null, unlike downloadState below, which is required.
                    DownloadQuality downloadQuality = Converters.toDownloadQuality(statement.isNull(4) ? null : statement.getText(4));
                    String downloadUrl = statement.isNull(5) ? null : statement.getText(5);
                    // orderIndex and downloadOrder are read without a NULL check, so a NULL in
                    // either reads as 0.
                    int orderIndex = (int) statement.getLong(6);
                    long downloadOrder = statement.getLong(7);
                    String registryDate = statement.isNull(8) ? null : statement.getText(8);
                    String title = statement.isNull(9) ? null : statement.getText(9);
                    String sequence = statement.isNull(10) ? null : statement.getText(10);
                    // FileInfo is built from columns 0 to 11; the remaining columns are set as
                    // fields after the state check.
                    FileInfo fileInfo = new FileInfo(subjectId, lessonId, lessonUniqueId, fileName, downloadQuality, downloadUrl, orderIndex, downloadOrder, registryDate, title, sequence, statement.isNull(11) ? null : statement.getText(11));
                    // downloadState is read as text without a NULL check and must convert to a
                    // DownloadState, or the row throws IllegalStateException.
                    DownloadState downloadState = Converters.toDownloadState(statement.getText(12));
                    if (downloadState != null) {
                        fileInfo.state = downloadState;
                        // Columns 13 to 16 (downloadFileSize, originalFileSize, percent,
                        // downloadTime) are stored in startedAt, finishedAt, progress and
                        // fileSize, in that order; percent is narrowed from double to float.
                        fileInfo.startedAt = statement.getLong(13);
                        fileInfo.finishedAt = statement.getLong(14);
                        fileInfo.progress = (float) statement.getDouble(15);
                        if (statement.isNull(16)) {
                            fileInfo.fileSize = null;
                        } else {
                            fileInfo.fileSize = statement.getLong(16);
                        }
                        // externalMemorySaveYN is passed to setSyncYn as read, without a NULL
                        // check.
                        fileInfo.setSyncYn(statement.getText(17));
                        if (statement.isNull(18)) {
                            fileInfo.localPath = null;
                        } else {
                            fileInfo.localPath = statement.getText(18);
                        }
                        if (statement.isNull(19)) {
                            fileInfo.seqNo = null;
                        } else {
                            fileInfo.seqNo = (int) statement.getLong(19);
                        }
                        // As in the other loaders, a createDate that converts to null throws
                        // instead of adding the row.
                        Date date = Converters.toDate(statement.isNull(20) ? null : Long.valueOf(statement.getLong(20)));
                        if (date != null) {
                            fileInfo.createdDate = date;
                            list.add(fileInfo);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'kr.co.selrifen.constant.DownloadState', but it was NULL.");
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Same pattern for TB_INDEX, with LessonRelationLoader kind 0 for large key sets. Each row
     * becomes an IndexInfo2 built from indexUniqueId, title, position and lessonId, and any of
     * these may be null.
     */
    public final void loadIndexes(SQLiteConnection connection, LongSparseArray longArrayMap) {
        if (longArrayMap.size() == 0) {
            return;
        }
        if (longArrayMap.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(longArrayMap, true, new LessonRelationLoader(this, connection, 0));
            return;
        }
        StringBuilder start = new StringBuilder("SELECT `indexUniqueId`,`title`,`position`,`lessonId`,`id`,`createDate` FROM `TB_INDEX` WHERE `lessonId` IN (");
        StringUtil.appendPlaceholders(start, longArrayMap.size());
        start.append(")");
        String sql = start.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        SQLiteStatement statement = connection.prepare(sql);
        int size = longArrayMap.size();
        int argIndex = 1;
        for (int i = 0; i < size; i++) {
            statement.bindLong(argIndex, longArrayMap.keyAt(i));
            argIndex++;
        }
        try {
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "lessonId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                Long lessonKey = statement.isNull(columnIndex) ? null : statement.getLong(columnIndex);
                List list;
                if (lessonKey != null && (list = (List) longArrayMap.get(lessonKey.longValue())) != null) {
                    // position and lessonId are narrowed from long to int.
                    IndexInfo2 indexInfo2 = new IndexInfo2(statement.isNull(0) ? null : statement.getText(0), statement.isNull(1) ? null : statement.getText(1), statement.isNull(2) ? null : Integer.valueOf((int) statement.getLong(2)), statement.isNull(3) ? null : Integer.valueOf((int) statement.getLong(3)));
                    if (statement.isNull(4)) {
                        indexInfo2.seqNo = null;
                    } else {
                        indexInfo2.seqNo = (int) statement.getLong(4);
                    }
                    Date date = Converters.toDate(statement.isNull(5) ? null : Long.valueOf(statement.getLong(5)));
                    if (date != null) {
                        indexInfo2.createdDate = date;
                        list.add(indexInfo2);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Same pattern for TB_LAST_PLAYED_INFO, with LessonRelationLoader kind 2 for large key sets.
     */
    public final void loadLastPlayedInfos(SQLiteConnection connection, LongSparseArray longArrayMap) {
        if (longArrayMap.size() == 0) {
            return;
        }
        if (longArrayMap.size() > 999) {
            RelationUtil.recursiveFetchLongSparseArray(longArrayMap, true, new LessonRelationLoader(this, connection, 2));
            return;
        }
        StringBuilder start = new StringBuilder("SELECT `lastPlayedTime`,`lessonUniqueId`,`playedMedGbn`,`playContGbn`,`lessonId`,`id`,`createDate` FROM `TB_LAST_PLAYED_INFO` WHERE `lessonId` IN (");
        StringUtil.appendPlaceholders(start, longArrayMap.size());
        start.append(")");
        String sql = start.toString();
        Intrinsics.checkNotNullExpressionValue(sql, "toString(...)");
        SQLiteStatement statement = connection.prepare(sql);
        int size = longArrayMap.size();
        int argIndex = 1;
        for (int i = 0; i < size; i++) {
            statement.bindLong(argIndex, longArrayMap.keyAt(i));
            argIndex++;
        }
        try {
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "lessonId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                Long lessonKey = statement.isNull(columnIndex) ? null : statement.getLong(columnIndex);
                List list;
                if (lessonKey != null && (list = (List) longArrayMap.get(lessonKey.longValue())) != null) {
                    // lastPlayedTime has no NULL check, so a NULL reads as 0; the other text and
                    // id columns keep NULL as null.
                    long lastPlayedTime = statement.getLong(0);
                    String lessonUniqueId = statement.isNull(1) ? null : statement.getText(1);
                    String playedMedGbn = statement.isNull(2) ? null : statement.getText(2);
                    String playContGbn = statement.isNull(3) ? null : statement.getText(3);
                    // lessonId is the fifth column here (index 4) and is also the one that drives
                    // the routing above.
                    LastPlayedInfo lastPlayedInfo = new LastPlayedInfo(lastPlayedTime, lessonUniqueId, playedMedGbn, playContGbn, statement.isNull(4) ? null : Integer.valueOf((int) statement.getLong(4)));
                    if (statement.isNull(5)) {
                        lastPlayedInfo.seqNo = null;
                    } else {
                        lastPlayedInfo.seqNo = (int) statement.getLong(5);
                    }
                    Date date = Converters.toDate(statement.isNull(6) ? null : Long.valueOf(statement.getLong(6)));
                    if (date != null) {
                        lastPlayedInfo.createdDate = date;
                        list.add(lastPlayedInfo);
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /** Inserts the lesson and returns its new row id. */
    public final long insert(LessonInfo2 lesson) {
        return (Long) DBUtil.performBlocking(this.database, false, true, new LessonTransaction(this, lesson, 1));
    }

    /**
     * LessonTransaction kind 2 falls to its default branch, which passes the lesson to
     * updateAdapter inside a write transaction.
     */
    public final void update(LessonInfo2 lesson) {
        DBUtil.performBlocking(this.database, false, true, new LessonTransaction(this, lesson, 2));
    }

    /** The lessons of a subject, by lessonUniqueId. */
    public final List<LessonInfo2> findBySubjectId(int subjectId) {
        return (List<LessonInfo2>) DBUtil.performBlocking(this.database, true, false, new DbQueryTask2(subjectId, 7));
    }

    /**
     * Loads through DbQueryTask2 kind 8 on a read-only connection; the findByUniqueId overloads
     * reuse it for their second step.
     */
    public final LessonInfo2 findById(int id) {
        return (LessonInfo2) DBUtil.performBlocking(this.database, true, false, new DbQueryTask2(id, 8));
    }

    public final LessonInfo2 findByUniqueId(String lessonUniqueId) {
        // Two steps: IdQuery finds at most one id, then findById loads the lesson in its own call.
        // No match returns null without a second query.
        List<Integer> ids = IdQuery.ids(this.database, "SELECT id FROM TB_LESSON WHERE lessonUniqueId = ? LIMIT 1", lessonUniqueId);
        return ids.isEmpty() ? null : findById(ids.get(0));
    }

    /**
     * Matches on captionFileName and subjectId, not on lessonUniqueId, and follows the same
     * two-step path.
     */
    public final LessonInfo2 findByUniqueId(String captionFileName, Integer subjectId) {
        List<Integer> ids = IdQuery.ids(this.database, "SELECT id FROM TB_LESSON WHERE captionFileName = ? AND subjectId = ? LIMIT 1", captionFileName, subjectId);
        return ids.isEmpty() ? null : findById(ids.get(0));
    }

    /** The subject's lessons in lessonIndex order, each with its files, play infos and indexes. */
    public final List<FileSelection> findBySubjectWithFiles(Integer subjectId) {
        // Unlike the other reads here, it passes true for both flags, so it reads inside a
        // transaction and every query FileSelectionQuery makes on that connection sees the same
        // data.
        return (List<FileSelection>) DBUtil.performBlocking(this.database, true, true, new FileSelectionQuery(this, subjectId));
    }
}
