package app.sync;

import app.database.AppComponent;
import collections.m_2;
import shared.SingletonHolder;

public final class SingletonRepository {
    public static final SingletonHolder lock = new SingletonHolder(13);
    /**
     * Volatile, so an instance written by one thread is seen by every thread that reads _instance.
     */
    public static volatile SingletonRepository _instance;
    public final AppComponent dataRepository;

    public SingletonRepository(AppComponent appComponent) {
        m_2.e(appComponent, "dataRepository");
        this.dataRepository = appComponent;
    }

    /** The component whose database the player reads play history from. */
    public final AppComponent getDatabaseProvider() {
        return this.dataRepository;
    }
}
