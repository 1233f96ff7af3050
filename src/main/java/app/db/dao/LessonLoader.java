package app.db.dao;

import app.db.entity.LessonInfo2;
import app.player.actions.DispatchLambda;
import app.util.SqlStatements;

import db.Converters;

import java.util.Date;
import java.util.List;

/**
 * Reads TB_LESSON rows for a set of subject ids and appends each one as a LessonInfo2 to the list
 * that keyedLists holds under that row's subjectId.
 */
public final class LessonLoader {
    public final Converters converters = new Converters(10);
    public final y4.c0_2 database;
    public final DaoRowAdapter rowAdapter;
    public final DeleteEntityAdapter deleteAdapter;
    public final DaoEntityAdapter entityAdapter;

    public LessonLoader(y4.c0_2 database) {
        this.database = database;
        this.rowAdapter = new DaoRowAdapter(6, this);
        this.deleteAdapter = new DeleteEntityAdapter(3);
        this.entityAdapter = new DaoEntityAdapter(5, this);
    }

    /**
     * Fills the caller's lists instead of returning a result. Rows with a null subjectId, or with
     * no list for their subjectId, are skipped. A null createDate throws and stops the load, and
     * rows already added stay in their lists.
     */
    public final void loadLessons(g5.a_2 databaseConnection, y.i_2 keyedLists) throws Exception {
        if (keyedLists.k() == 0) {
            return;
        }
        // Large key sets are fetched in chunks.
        if (keyedLists.k() > 999) {
            pd.f0_2.A(keyedLists, new DispatchLambda(this, databaseConnection, 18));
            return;
        }
        // The IN list gets one placeholder per key. This column order fixes the indices 0 to 8
        // read below, so reordering it breaks every read.
        StringBuilder begin = SqlStatements.begin("SELECT `lessonUniqueId`,`lessonName`,`captionFileName`,`lessonTime`,`lessonIndex`,`subjectOpenDate`,`subjectId`,`id`,`createDate` FROM `TB_LESSON` WHERE `subjectId` IN (");
        wj.a_2.b(keyedLists.k(), begin);
        begin.append(")");
        String sb = begin.toString();
        kd.m_2.d(sb, "toString(...)");
        g5.c_2 statement = databaseConnection.m0(sb);
        // Placeholder numbering starts at 1 and follows key order.
        int argIndex = 1;
        for (int keyIndex = 0; keyIndex < keyedLists.k(); keyIndex++) {
            statement.f(argIndex, keyedLists.i(keyIndex));
            argIndex++;
        }
        try {
            // Without a subjectId column no row can be matched, so nothing is added.
            int columnIndex = v5.t_2.r(statement, "subjectId");
            if (columnIndex == -1) {
                return;
            }
            while (statement.b0()) {
                Long subjectId = statement.X(columnIndex) ? null : Long.valueOf(statement.M(columnIndex));
                if (subjectId != null) {
                    List lessons = (List) keyedLists.f(subjectId);
                    if (lessons != null) {
                        LessonInfo2 lessonInfo2 = new LessonInfo2(null, null, null, 0L, 0, null, null, 255);
                        if (statement.X(0)) {
                            lessonInfo2.lessonUniqueId = null;
                        } else {
                            lessonInfo2.lessonUniqueId = statement.m(0);
                        }
                        if (statement.X(1)) {
                            lessonInfo2.lessonName = null;
                        } else {
                            lessonInfo2.lessonName = statement.m(1);
                        }
                        if (statement.X(2)) {
                            lessonInfo2.captionFileName = null;
                        } else {
                            lessonInfo2.captionFileName = statement.m(2);
                        }
                        // lessonTime and lessonIndex are read without a null check, and
                        // lessonIndex is narrowed to int.
                        lessonInfo2.lessonTime = statement.M(3);
                        lessonInfo2.lessonIndex = (int) statement.M(4);
                        if (statement.X(5)) {
                            lessonInfo2.subjectOpenDate = null;
                        } else {
                            lessonInfo2.subjectOpenDate = statement.m(5);
                        }
                        if (statement.X(6)) {
                            lessonInfo2.subjectId = null;
                        } else {
                            lessonInfo2.subjectId = (int) statement.M(6);
                        }
                        if (statement.X(7)) {
                            lessonInfo2.id = null;
                        } else {
                            lessonInfo2.id = (int) statement.M(7);
                        }
                        // createDate is the one column that must be non-null.
                        Date date = Converters.toDate(statement.X(8) ? null : Long.valueOf(statement.M(8)));
                        if (date != null) {
                            lessonInfo2.createDate = date;
                            lessons.add(lessonInfo2);
                        } else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                    }
                }
            }
        } finally {
            // Also runs on the early return and when the exception is thrown.
            statement.close();
        }
    }
}
