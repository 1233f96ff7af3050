/*
 * Wraps one write on a SubjectInfo as a function Room calls with a connection, using the adapters
 * of the given LessonLoader.
 */
package app.db.dao;

import app.db.entity.SubjectInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

public final class SubjectTransaction implements Function1 {
    /**
     * 0 deletes, 1 updates, and any other value inserts and returns the new row id. Kind 1 updates
     * here, whereas in LessonTransaction and IndexTransaction kind 1 inserts.
     */
    public final int kind;

    public final LessonLoader dao;

    public final SubjectInfo entity;

    public SubjectTransaction(LessonLoader lessonLoader, SubjectInfo subjectInfo, int kind) {
        this.kind = kind;
        this.dao = lessonLoader;
        this.entity = subjectInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0: {
                LessonLoader dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                SubjectInfo entity = this.entity;
                Intrinsics.checkNotNullParameter(entity, "$t");
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.deleteAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            }
            case 1: {
                LessonLoader dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                SubjectInfo entity = this.entity;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.updateAdapter.handle(connection, entity);
                return Unit.INSTANCE;
            }
            default: {
                LessonLoader dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                SubjectInfo entity = this.entity;
                Intrinsics.checkNotNullParameter(entity, "$t");
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Insert is the fallback, so an unknown kind inserts rather than failing.
                return dao.insertAdapter.insertAndReturnId(connection, entity);
            }
        }
    }
}
