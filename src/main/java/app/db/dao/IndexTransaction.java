/*
 * Wraps one write on a LessonPlayedInfo as a function that Room runs with a connection, using the
 * adapters of the given SubjectDao. The kind picks the operation: 0 deletes, 1 inserts and returns
 * the new row id, and any other value updates.
 */
package app.db.dao;

import app.db.entity.LessonPlayedInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

public final class IndexTransaction implements Function1 {
    public final int kind;

    public final SubjectDao dao;

    public final LessonPlayedInfo entity;

    public IndexTransaction(SubjectDao subjectDao, LessonPlayedInfo lessonPlayedInfo, int kind) {
        this.kind = kind;
        this.dao = subjectDao;
        this.entity = lessonPlayedInfo;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        SQLiteConnection connection = (SQLiteConnection) value;
        switch (kind) {
            case 0: {
                SubjectDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                LessonPlayedInfo entity = this.entity;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Goes to DeleteEntityAdapter kind 2, so the row is removed from
                // TB_LESSON_PLAYED_INFO by its seqNo.
                dao.deleteAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            }
            case 1: {
                SubjectDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                LessonPlayedInfo entity = this.entity;
                Intrinsics.checkNotNullParameter(entity, "$t");
                Intrinsics.checkNotNullParameter(connection, "_connection");
                return dao.insertAdapter.insertAndReturnId(connection, entity);
            }
            default: {
                SubjectDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                LessonPlayedInfo entity = this.entity;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.updateAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            }
        }
    }
}
