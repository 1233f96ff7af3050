/*
 * Adapts the four LessonDao relation loaders to the callback that
 * RelationUtil.recursiveFetchLongSparseArray takes when a key set is too large for one query. It
 * keeps the connection of the first call, so every chunk runs on that same connection and in the
 * same transaction. The kind picks which loader each chunk goes back to.
 */
package app.db.dao;

import androidx.collection.LongSparseArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;

public final class LessonRelationLoader implements Function1 {
    /**
     * 0 loads indexes, 1 file infos, 2 last played infos and any other value bookmarks; these
     * match the numbers LessonDao passes.
     */
    public final int kind;

    public final LessonDao dao;

    /**
     * Held so that chunks reuse the caller's connection instead of opening a new one.
     */
    public final SQLiteConnection connection;

    public LessonRelationLoader(LessonDao lessonDao, SQLiteConnection connection, int kind) {
        this.kind = kind;
        this.dao = lessonDao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        LongSparseArray longArrayMap = (LongSparseArray) obj;
        switch (kind) {
            case 0: {
                LessonDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                SQLiteConnection connection = this.connection;
                Intrinsics.checkNotNullParameter(connection, "$_connection");
                Intrinsics.checkNotNullParameter(longArrayMap, "_tmpMap");
                dao.loadIndexes(connection, longArrayMap);
                return Unit.INSTANCE;
            }
            case 1: {
                LessonDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                SQLiteConnection connection = this.connection;
                Intrinsics.checkNotNullParameter(connection, "$_connection");
                Intrinsics.checkNotNullParameter(longArrayMap, "_tmpMap");
                dao.loadFileInfos(connection, longArrayMap);
                return Unit.INSTANCE;
            }
            case 2: {
                LessonDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                SQLiteConnection connection = this.connection;
                Intrinsics.checkNotNullParameter(connection, "$_connection");
                Intrinsics.checkNotNullParameter(longArrayMap, "_tmpMap");
                dao.loadLastPlayedInfos(connection, longArrayMap);
                return Unit.INSTANCE;
            }
            default: {
                LessonDao dao = this.dao;
                Intrinsics.checkNotNullParameter(dao, "this$0");
                SQLiteConnection connection = this.connection;
                Intrinsics.checkNotNullParameter(connection, "$_connection");
                Intrinsics.checkNotNullParameter(longArrayMap, "_tmpMap");
                dao.loadBookmarks(connection, longArrayMap);
                return Unit.INSTANCE;
            }
        }
    }
}
