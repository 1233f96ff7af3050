/*
 * Routes store and query calls to one of two gates, chosen by kind. Kind 0 casts delegate to
 * StoreGateA, and every other value casts it to StoreGateB. The delegate's type must therefore
 * match kind, or the cast fails on the first call.
 */
package app.background;

import connections.DatabaseConnection;
import coroutinesimpl.ContinuationImpl;
import functions.Function1;
import roomdb.QueryProvider;

public final class StoreRouter implements StoreProvider, QueryProvider {
    public final int kind;
    public final Object delegate;

    public StoreRouter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final DatabaseConnection getStore() {
        switch (kind) {
            case 0:
                return ((StoreGateA) delegate).store;
            // Any kind other than 0, negative values included, is treated as StoreGateB.
            default:
                return ((StoreGateB) delegate).store;
        }
    }

    @Override
    public final Object query(String query, Function1 block, ContinuationImpl continuation) {
        switch (kind) {
            case 0:
                return ((StoreGateA) delegate).query(query, block, continuation);
            default:
                // query forwards its three arguments unchanged, so the gate's result, including
                // any suspension marker, is returned as is.
                return ((StoreGateB) delegate).query(query, block, continuation);
        }
    }
}
