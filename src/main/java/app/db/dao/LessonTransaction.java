/*
 * Wraps one write on a LessonInfo2 as a function Room calls with the connection of an open
 * transaction, using the adapters of the given LessonDao.
 */
package app.db.dao;

import app.db.entity.LessonInfo2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

public final class LessonTransaction implements Function1 {
    /**
     * 0 deletes, 1 inserts and returns the new row id, and any other value updates; LessonDao uses
     * 1 for insert and 2 for update.
     */
    public final int kind;

    public final LessonDao dao;

    public final LessonInfo2 entity;

    public LessonTransaction(LessonDao lessonDao, LessonInfo2 lessonInfo, int kind) {
        this.kind = kind;
        this.dao = lessonDao;
        this.entity = lessonInfo;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        SQLiteConnection connection = (SQLiteConnection) value;
        switch (kind) {
            case 0: {
                LessonDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                LessonInfo2 entity = this.entity;
                Intrinsics.checkNotNullParameter(entity, "$t");
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.deleteAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            }
            case 1: {
                LessonDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                LessonInfo2 entity = this.entity;
                Intrinsics.checkNotNullParameter(entity, "$t");
                Intrinsics.checkNotNullParameter(connection, "_connection");
                return dao.insertAdapter.insertAndReturnId(connection, entity);
            }
            default: {
                LessonDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                LessonInfo2 entity = this.entity;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.updateAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            }
        }
    }
}
