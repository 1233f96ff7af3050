/*
 * Runs the lesson query for one subject and builds one FileSelection per row, attaching the
 * related rows the DAO loads into per-lesson maps. The statement is stepped twice. The first pass
 * collects lesson ids, and after a reset the second pass builds the results. The DAO loaders run
 * between the passes, so each related table is read once for all lessons rather than once per
 * lesson. The statement is closed in finally, whether the method returns or throws.
 */
package app.db.dao;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.db.entity.FileSelection;
import app.db.entity.LessonInfo2;
import db.Converters;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The lessons of a subject in lessonIndex order, each with its files, last played infos and indexes
 * (LessonDao.findBySubjectWithFiles, the Room relation query).
 */
public final class FileSelectionQuery implements Function1<SQLiteConnection, List<FileSelection>> {
    public final LessonDao dao;
    public final Integer subjectId;

    public FileSelectionQuery(LessonDao dao, Integer subjectId) {
        this.dao = dao;
        this.subjectId = subjectId;
    }

    @Override
    public List<FileSelection> invoke(SQLiteConnection connection) {
        // Rows come sorted by lessonIndex, so lessons with indexes 3, 1 and 2 are returned as 1,
        // 2, 3.
        SQLiteStatement stmt = connection.prepare("SELECT * FROM TB_LESSON WHERE subjectId = ? ORDER BY lessonIndex ASC");
        try {
            // A null subjectId binds NULL, which "=" never matches: the list is then empty.
            if (subjectId == null) {
                stmt.bindNull(1);
            } else {
                stmt.bindLong(1, subjectId);
            }
            // Column positions are looked up once by name, so a missing column throws before any
            // row is read.
            int uniqueIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonUniqueId");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonName");
            int captionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "captionFileName");
            int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonTime");
            int lessonIndexIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "lessonIndex");
            int openDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectOpenDate");
            int subjectIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "subjectId");
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int createDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "createDate");
            // Each map is keyed by lesson id (the id column) and holds that lesson's related rows.
            LongSparseArray<List> files = new LongSparseArray<>();
            LongSparseArray<List> lastPlayed = new LongSparseArray<>();
            LongSparseArray<List> indexes = new LongSparseArray<>();
            LongSparseArray<List> bookmarks = new LongSparseArray<>();
            // First pass: an empty list per lesson id in each map, so each loader fills all at once.
            while (stmt.step()) {
                // Rows with a NULL id get no entry, and their records later get fresh empty lists.
                if (!stmt.isNull(idIndex)) {
                    long key = stmt.getLong(idIndex);
                    if (!files.containsKey(key)) files.put(key, new ArrayList());
                    if (!lastPlayed.containsKey(key)) lastPlayed.put(key, new ArrayList());
                    if (!indexes.containsKey(key)) indexes.put(key, new ArrayList());
                    if (!bookmarks.containsKey(key)) bookmarks.put(key, new ArrayList());
                }
            }
            // reset rewinds the statement for the second pass and keeps the bound subjectId.
            stmt.reset();
            // The loaders receive the maps with every key already in place.
            dao.loadFileInfos(connection, files);
            dao.loadLastPlayedInfos(connection, lastPlayed);
            dao.loadIndexes(connection, indexes);
            dao.loadBookmarks(connection, bookmarks);
            List<FileSelection> result = new ArrayList<>();
            while (stmt.step()) {
                // Every field set here is then overwritten from the current row.
                LessonInfo2 lesson = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                lesson.lessonUniqueId = stmt.isNull(uniqueIdIndex) ? null : stmt.getText(uniqueIdIndex);
                lesson.lessonName = stmt.isNull(nameIndex) ? null : stmt.getText(nameIndex);
                lesson.captionFileName = stmt.isNull(captionIndex) ? null : stmt.getText(captionIndex);
                lesson.lessonTime = stmt.getLong(timeIndex);
                // lessonIndex, subjectId and id are read as long and cast to int, which keeps only
                // the low 32 bits.
                lesson.lessonIndex = (int) stmt.getLong(lessonIndexIndex);
                lesson.subjectOpenDate = stmt.isNull(openDateIndex) ? null : stmt.getText(openDateIndex);
                lesson.subjectId = stmt.isNull(subjectIdIndex) ? null : (int) stmt.getLong(subjectIdIndex);
                lesson.seqNo = stmt.isNull(idIndex) ? null : (int) stmt.getLong(idIndex);
                // createDate must be non-null: a NULL column, or a timestamp Converters turns into
                // null, aborts the whole query with IllegalStateException, and the statement is
                // still closed.
                Date createdDate = Converters.fromTimestamp(stmt.isNull(createDateIndex) ? null : stmt.getLong(createDateIndex));
                if (createdDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                lesson.createdDate = createdDate;
                FileSelection record = new FileSelection();
                record.lesson = lesson;
                // For a lesson with an id, the first pass put a list under that key, and seqNo
                // unboxes to the long key. A lesson without an id gets new empty lists.
                record.files = lesson.seqNo == null ? new ArrayList<>() : files.get(lesson.seqNo);
                record.extraFiles = lesson.seqNo == null ? new ArrayList<>() : lastPlayed.get(lesson.seqNo);
                record.pendingFiles = lesson.seqNo == null ? new ArrayList<>() : indexes.get(lesson.seqNo);
                result.add(record);
            }
            return result;
        } finally {
            // Closing releases the prepared statement whatever the outcome.
            stmt.close();
        }
    }
}
