/*
 * Suspend lambda body launched by DatabaseCreateCallback: it writes the captured database's
 * toString to standard output and completes with Unit.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class PrintDatabaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SupportSQLiteDatabase database;

    public PrintDatabaseCoroutine(SupportSQLiteDatabase database, Continuation continuation) {
        // Arity 2 matches Function2, taking the scope and the continuation.
        super(2, continuation);
        this.database = database;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create yields a fresh instance bound to the given continuation, carrying over only
        // the database.
        return new PrintDatabaseCoroutine(this.database, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PrintDatabaseCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Throws at once if the coroutine was resumed with a failure, before anything is printed.
        ResultKt.throwOnFailure(result);
        SupportSQLiteDatabase database = this.database;
        System.out.println(database);
        return Unit.INSTANCE;
    }
}
