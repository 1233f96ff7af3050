/*
 * Deletes single rows by primary key from one of four tables, chosen by the kind given at
 * construction: 0 for file info, 1 for lessons, 2 for lesson play records and any other value for
 * subjects. Room calls createQuery for the SQL and bind to fill its one placeholder with the
 * entity's seqNo, so the two switches must stay in step.
 */
package app.db.dao;

import app.db.entity.FileInfo;
import app.db.entity.LessonInfo2;
import app.db.entity.LessonPlayedInfo;
import app.db.entity.SubjectInfo;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.SQLiteStatement;

public final class DeleteEntityAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    /**
     * Selects both the table in createQuery and the entity type cast in bind; FileInfoDao uses 0,
     * LessonDao 1 and SubjectDao 2.
     */
    public final int kind;

    public DeleteEntityAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `TB_FILE_INFO` WHERE `id` = ?";
            case 1:
                return "DELETE FROM `TB_LESSON` WHERE `id` = ?";
            case 2:
                return "DELETE FROM `TB_LESSON_PLAYED_INFO` WHERE `id` = ?";
            default:
                return "DELETE FROM `TB_SUBJECT` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object value) {
        switch (kind) {
            case 0:
                FileInfo fileInfo = (FileInfo) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(fileInfo, "entity");
                Integer id = fileInfo.seqNo;
                // A null seqNo binds NULL, and since `id = NULL` is never true in SQL the delete
                // then removes no row; the same holds in each branch below.
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id.intValue());
                }
                break;
            case 1:
                LessonInfo2 lesson = (LessonInfo2) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(lesson, "entity");
                Integer id2 = lesson.seqNo;
                if (id2 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id2.intValue());
                }
                break;
            case 2:
                LessonPlayedInfo lessonPlayedInfo = (LessonPlayedInfo) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(lessonPlayedInfo, "entity");
                Integer id3 = lessonPlayedInfo.seqNo;
                if (id3 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id3.intValue());
                }
                break;
            default:
                SubjectInfo subjectInfo = (SubjectInfo) value;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(subjectInfo, "entity");
                Integer id4 = subjectInfo.seqNo;
                if (id4 == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id4.intValue());
                }
                break;
        }
    }
}
