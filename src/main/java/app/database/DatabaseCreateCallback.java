package app.database;

import bg.i0_2;
import bg.z_2;

import collections.m_2;

import y4.a0_2;

public final class DatabaseCreateCallback extends a0_2 {
    @Override
    public final void a(h5.a_2 db) {
        m_2.e(db, "db");
        ig.e_2 dispatcher = i0_2.a;
        // Prints the database from a coroutine.
        z_2.q(z_2.b(ig.d_2.z), null, null, new PrintDatabaseCoroutine(db, null), 3);
    }
}
