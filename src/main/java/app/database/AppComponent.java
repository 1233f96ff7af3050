/*
 * Gives callers one entry point to shared services. Three Kotlin Lazy fields each wrap a
 * ComponentLookup that fetches an object from the global Koin container on first getValue. Four
 * getters build LocalDataSource, ItemUploader, RecordSyncer and EntrySyncer singletons on first
 * use with double-checked locking, storing each in that class's static instance field and passing
 * this component to its constructor. getDb returns getDatabase's AppDatabase, and getRecordSyncer
 * returns getDownloadManager's RecordSyncer.
 */
package app.database;

import app.sync.EntrySyncer;

import app.sync.ItemUploader;

import app.sync.LocalDataSource;

import app.sync.RecordSyncer;

import kr.co.selrifen.persistence.AppDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppComponent implements org.koin.core.component.KoinComponent {
    /**
     * Resolves through ComponentLookup index 0 to the LoginViewModel held by Koin, whatever the
     * field name says; the Lazy is raw, so callers must cast.
     */
    public final Lazy repository;
    /**
     * Index 1: the AppDatabase from Koin, which getDatabase casts and returns.
     */
    public final Lazy databaseLazy;
    /**
     * Index 2 reaches ComponentLookup's default branch, which returns a DownloadFileManager.
     */
    public final Lazy<app.download2.DownloadFileManager> apiService;

    public AppComponent() {
        ComponentLookup factory = new ComponentLookup(this, 0);
        // LazyKt.lazy with one argument is synchronized, so each lookup runs once, on the first
        // getValue, even when threads race.
        this.repository = LazyKt.lazy(factory);

        ComponentLookup databaseFactory = new ComponentLookup(this, 1);
        this.databaseLazy = LazyKt.lazy(databaseFactory);

        ComponentLookup apiServiceFactory = new ComponentLookup(this, 2);
        this.apiService = LazyKt.lazy(apiServiceFactory);
    }

    public final AppDatabase getDatabase() {
        // 'databaseLazy'를 사용하여, AppDatabase의 단일 인스턴스를 반환합니다.
        return (AppDatabase) this.databaseLazy.getValue();
    }

    public final AppDatabase getDb() {
        return getDatabase();
    }

    /**
     * Delegates to getDownloadManager, so both names hand back the same RecordSyncer.
     */
    public final RecordSyncer getRecordSyncer() {
        return getDownloadManager();
    }

    public final LocalDataSource getSettingsRepository() {
        // Unlike the other three getters, this one locks on LocalDataSource.pendingCache rather
        // than a Companion object.
        Object lock = LocalDataSource.pendingCache;
        LocalDataSource localDataSource = LocalDataSource.instance;
        if (localDataSource == null) {
            synchronized (lock) {
                // Re-read under the lock so a thread that lost the race returns the instance the
                // winner stored instead of building a second one.
                localDataSource = LocalDataSource.instance;
                if (localDataSource == null) {
                    localDataSource = new LocalDataSource(this, 0);
                    LocalDataSource.instance = localDataSource;
                }
            }
        }
        return localDataSource;
    }

    /**
     * Same double-checked pattern, guarded by ItemUploader.Companion (the lock its getInstance takes).
     */
    public final ItemUploader getFileRepository() {
        Object lock = ItemUploader.Companion;
        ItemUploader fileRepository = ItemUploader.instance;
        if (fileRepository == null) {
            synchronized (lock) {
                fileRepository = ItemUploader.instance;
                if (fileRepository == null) {
                    fileRepository = new ItemUploader(this);
                    ItemUploader.instance = fileRepository;
                }
            }
        }
        return fileRepository;
    }

    /**
     * Same double-checked pattern, guarded by RecordSyncer.Companion (the lock its getInstance takes).
     */
    public final RecordSyncer getDownloadManager() {
        Object lock = RecordSyncer.Companion;
        RecordSyncer fileDownloadManager = RecordSyncer.instance;
        if (fileDownloadManager == null) {
            synchronized (lock) {
                fileDownloadManager = RecordSyncer.instance;

                if (fileDownloadManager == null) {
                    fileDownloadManager = new RecordSyncer(this);
                    RecordSyncer.instance = fileDownloadManager;
                }
            }
        }
        return fileDownloadManager;
    }

    /**
     * Same double-checked pattern, guarded by EntrySyncer.Companion (the lock its getInstance takes).
     */
    public final EntrySyncer getSyncManager() {
        Object lock = EntrySyncer.Companion;
        EntrySyncer syncManager = EntrySyncer.instance;
        if (syncManager == null) {
            synchronized (lock) {
                syncManager = EntrySyncer.instance;
                if (syncManager == null) {
                    syncManager = new EntrySyncer(this);
                    EntrySyncer.instance = syncManager;
                }
            }
        }
        return syncManager;
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        // Returns the global Koin instance; GlobalContext.get() throws if Koin has not been
        // started.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }
}
