/*
 * Holds one AppComponent, rejected at construction if null, together with a class-wide lock object
 * and a volatile static instance slot, so a write to that slot is visible to other threads.
 */
package app.sync;

import app.database.AppComponent;
import kotlin.jvm.internal.Intrinsics;
import locks.RepositoryLock;

public final class SingletonRepository {
    public static final RepositoryLock lock = new RepositoryLock();
    public static volatile SingletonRepository instance;
    public final AppComponent dataRepository;

    public SingletonRepository(AppComponent appComponent) {
        Intrinsics.checkNotNullParameter(appComponent, "dataRepository");
        this.dataRepository = appComponent;
    }

    /** The component whose database the player reads play history from. */
    public final AppComponent getDatabaseProvider() {
        return this.dataRepository;
    }
}
