package app.database;

import bg.w_2;

import vc.s_2;

/**
 * Suspend lambda of arity 2, as passed to super. The scope argument passed to invoke is dropped;
 * only the captured database is used.
 */
public final class PrintDatabaseCoroutine extends bd.h_2 implements jd.c_2 {
    public final h5.a_2 database;

    public PrintDatabaseCoroutine(h5.a_2 database, zc.c_2 continuation) {
        super(2, continuation);
        this.database = database;
    }

    @Override
    public final zc.c_2 create(Object obj, zc.c_2 continuation) {
        // Each call builds a fresh instance that carries the same database, so one started run
        // never shares state with another.
        return new PrintDatabaseCoroutine(this.database, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PrintDatabaseCoroutine) create((w_2) obj, (zc.c_2) continuation)).invokeSuspend(s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.a_2.A(result);
        h5.a_2 database = this.database;
        System.out.println(database);
        return s_2.a;
    }
}
