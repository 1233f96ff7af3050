/*
 * Reads and writes subject rows through Room, and fills per-subject lesson lists from TB_LESSON.
 * loadLessons takes a LongSparseArray whose keys are subject ids and whose values are lists made
 * in advance, and appends each matching lesson row to its subject's list. The write methods wrap a
 * SubjectTransaction or SubjectListTransaction in a blocking call that runs inside a transaction.
 * The find methods make blocking read-only calls; findBy and findAll first collect ids and then
 * load each subject through findById.
 */
package app.db.dao;

import androidx.room.util.DBUtil;
import app.database.query.DbQueryTask2;
import app.db.entity.SubjectInfo;
import java.util.ArrayList;
import app.db.entity.LessonInfo2;
import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import db.Converters;

import java.util.Date;
import java.util.List;

public final class LessonLoader {
    public final Converters converters = new Converters(10);
    public final RoomDatabase database;
    public final DaoRowAdapter insertAdapter;
    public final DeleteEntityAdapter deleteAdapter;
    public final EntityUpdateAdapter updateAdapter;

    public LessonLoader(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DaoRowAdapter(6, this);
        this.deleteAdapter = new DeleteEntityAdapter(3);
        this.updateAdapter = new EntityUpdateAdapter(5, this);
    }

    /**
     * Keys of keyedLists are subject ids and each value must be a List. Lessons are appended to
     * those lists, and a key whose value is null gets nothing. An empty map returns before any
     * query is prepared.
     */
    public final void loadLessons(SQLiteConnection databaseConnection, LongSparseArray keyedLists) {
        if (keyedLists.size() == 0) {
            return;
        }
        // Large key sets are fetched in chunks.
        if (keyedLists.size() > 999) {
            // With more than 999 keys, the Room helper hands smaller maps back to this method,
            // which then take the query path below, so one statement never binds the whole key
            // set.
            RelationUtil.recursiveFetchLongSparseArray(keyedLists, true, map -> { loadLessons(databaseConnection, map); return kotlin.Unit.INSTANCE; });
            return;
        }
        StringBuilder begin = new StringBuilder("SELECT `lessonUniqueId`,`lessonName`,`captionFileName`,`lessonTime`,`lessonIndex`,`subjectOpenDate`,`subjectId`,`id`,`createDate` FROM `TB_LESSON` WHERE `subjectId` IN (");
        // For 3 keys the SQL ends with IN (?,?,?), and the loop below binds keyAt(0) to keyAt(2)
        // to parameters 1 to 3, since SQLite parameters count from 1.
        StringUtil.appendPlaceholders(begin, keyedLists.size());
        begin.append(")");
        String sb = begin.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        SQLiteStatement statement = databaseConnection.prepare(sb);
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < keyedLists.size(); keyIndex++) {
            statement.bindLong(argIndex, keyedLists.keyAt(keyIndex));
            argIndex++;
        }
        try {
            int columnIndex = SQLiteStatementUtil.getColumnIndex(statement, "subjectId");
            // With no subjectId column, no row can be matched to a list, so the method returns;
            // the finally block still closes the statement.
            if (columnIndex == -1) {
                return;
            }
            while (statement.step()) {
                Long subjectId = statement.isNull(columnIndex) ? null : Long.valueOf(statement.getLong(columnIndex));
                // A NULL subjectId, or one that is not a key of the map, skips the row.
                if (subjectId != null) {
                    List lessons = (List) keyedLists.get(subjectId);
                    if (lessons != null) {
                        // Columns are read by the fixed positions 0 to 8, which follow the column
                        // order of the SELECT above, so the two must change together.
                        LessonInfo2 lessonInfo2 = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                        if (statement.isNull(0)) {
                            lessonInfo2.lessonUniqueId = null;
                        } else {
                            lessonInfo2.lessonUniqueId = statement.getText(0);
                        }
                        if (statement.isNull(1)) {
                            lessonInfo2.lessonName = null;
                        } else {
                            lessonInfo2.lessonName = statement.getText(1);
                        }
                        if (statement.isNull(2)) {
                            lessonInfo2.captionFileName = null;
                        } else {
                            lessonInfo2.captionFileName = statement.getText(2);
                        }
                        // lessonTime and lessonIndex are read without a null check, and
                        // lessonIndex, subjectId and id are narrowed from long to int.
                        lessonInfo2.lessonTime = statement.getLong(3);
                        lessonInfo2.lessonIndex = (int) statement.getLong(4);
                        if (statement.isNull(5)) {
                            lessonInfo2.subjectOpenDate = null;
                        } else {
                            lessonInfo2.subjectOpenDate = statement.getText(5);
                        }
                        if (statement.isNull(6)) {
                            lessonInfo2.subjectId = null;
                        } else {
                            lessonInfo2.subjectId = (int) statement.getLong(6);
                        }
                        if (statement.isNull(7)) {
                            lessonInfo2.seqNo = null;
                        } else {
                            lessonInfo2.seqNo = (int) statement.getLong(7);
                        }
                        // createDate is the one required column: a NULL ends the whole load with
                        // an exception, and lessons already appended stay in their lists.
                        Date date = Converters.toDate(statement.isNull(8) ? null : Long.valueOf(statement.getLong(8)));
                        if (date != null) {
                            lessonInfo2.createdDate = date;
                            lessons.add(lessonInfo2);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                }
            }
        } finally {
            statement.close();
        }
    }

    /** Inserts the subject and returns its new row id. */
    public final long insert(SubjectInfo subject) {
        // Insert, delete and update share SubjectTransaction and differ only in its last argument;
        // each runs as a blocking call with read-only false, inside a transaction.
        return (Long) DBUtil.performBlocking(this.database, false, true, new SubjectTransaction(this, subject, 2));
    }

    public final List<Long> insert(List<SubjectInfo> subjects) {
        // The caller's list is copied into a new ArrayList before the transaction runs.
        return (List<Long>) DBUtil.performBlocking(this.database, false, true, new SubjectListTransaction(this, new ArrayList(subjects), 1));
    }

    /** Deletes the subject's row. */
    public final void delete(SubjectInfo subject) {
        DBUtil.performBlocking(this.database, false, true, new SubjectTransaction(this, subject, 0));
    }

    public final void update(SubjectInfo subject) {
        DBUtil.performBlocking(this.database, false, true, new SubjectTransaction(this, subject, 1));
    }

    /** Updates every subject of the list in one transaction. */
    public final void upsert(List<SubjectInfo> subjects) {
        DBUtil.performBlocking(this.database, false, true, new SubjectListTransaction(this, new ArrayList(subjects), 0));
    }

    public final SubjectInfo findById(int id) {
        // A blocking read-only call made outside a transaction; the id is passed to DbQueryTask2.
        return (SubjectInfo) DBUtil.performBlocking(this.database, true, false, new DbQueryTask2(id, 9));
    }

    public final SubjectInfo findBy(String userId, String subjectName) {
        // Returns null when no row matches; otherwise the first id is loaded by a second query
        // through findById.
        List<Integer> ids = IdQuery.ids(this.database, "SELECT id FROM TB_SUBJECT WHERE userId = ? AND subjectName = ? LIMIT 1", userId, subjectName);
        return ids.isEmpty() ? null : findById(ids.get(0));
    }

    /** Every subject row. */
    public final List<SubjectInfo> findAll() {
        List<SubjectInfo> subjects = new java.util.ArrayList<>();
        // Each id costs one more findById call, so n subjects take n + 1 queries.
        for (int id : IdQuery.ids(this.database, "SELECT id FROM TB_SUBJECT")) {
            subjects.add(findById(id));
        }
        return subjects;
    }
}
