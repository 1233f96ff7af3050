/*
 * Runs a batch write on a list through the adapters of a LessonLoader. Kind 0 updates every
 * element; any other kind inserts them all and returns the list of new row ids.
 */
package app.db.dao;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

public final class SubjectListTransaction implements Function1 {
    public final int kind;

    public final LessonLoader dao;

    /**
     * Raw list whose elements must suit the loader's adapters.
     */
    public final ArrayList list;

    public SubjectListTransaction(LessonLoader lessonLoader, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.dao = lessonLoader;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (kind) {
            case 0: {
                LessonLoader dao = this.dao;
                ArrayList list = this.list;
                Intrinsics.checkNotNullParameter(list, "$t");
                Intrinsics.checkNotNullParameter(connection, "_connection");
                dao.updateAdapter.handleMultiple(connection, list);
                return Unit.INSTANCE;
            }
            default: {
                LessonLoader dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                ArrayList list = this.list;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                return dao.insertAdapter.insertAndReturnIdsList(connection, list);
            }
        }
    }
}
