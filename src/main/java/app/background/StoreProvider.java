/*
 * Supplies a DatabaseConnection. StoreRouter implements it by returning a gate's store.
 */
package app.background;

import connections.DatabaseConnection;

public interface StoreProvider {
    DatabaseConnection getStore();
}
