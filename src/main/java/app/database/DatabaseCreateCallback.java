/*
 * Room creation callback that, when the database file is first created, hands the
 * SupportSQLiteDatabase to PrintDatabaseCoroutine on the IO dispatcher.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;


public final class DatabaseCreateCallback extends RoomDatabase.Callback {
    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // The coroutine runs in a new scope with no parent job, and launch returns at once, so
        // onCreate does not wait for the print to finish.
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Prints the database from a coroutine.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrintDatabaseCoroutine(db, null));
    }
}
