/*
 * Acts as a factory: given an AppDatabase_Impl and an index, one class lazily builds whichever DAO
 * the index names, 0 BookmarkDao, 1 BookmarkDao2, 2 FileInfoDao, 3 LessonDao, 4 SubjectDao, 5
 * LastPlayedInfoDao, and LessonLoader for any other value.
 */
package app.database;

import app.db.dao.BookmarkDao;
import app.db.dao.BookmarkDao2;
import app.db.dao.FileInfoDao;
import app.db.dao.LastPlayedInfoDao;
import app.db.dao.LessonDao;
import app.db.dao.LessonLoader;
import app.db.dao.SubjectDao;

import kotlin.jvm.functions.Function0;

import kr.co.selrifen.persistence.AppDatabase_Impl;

public final class DaoProvider implements Function0 {
    /**
     * Set once in the constructor, so a given provider always yields the same DAO type.
     */
    public final int index;
    /**
     * Passed to each DAO's constructor; the provider itself never opens or closes it.
     */
    public final AppDatabase_Impl database;

    public DaoProvider(AppDatabase_Impl appDatabase_Impl, int i) {
        this.index = i;
        this.database = appDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        // Every call to invoke() builds a new DAO over the same database. Any index outside 0–5 falls
        // through to LessonLoader.
        switch (this.index) {
            case 0:
                AppDatabase_Impl database = this.database;
                return new BookmarkDao(database);
            case 1:
                AppDatabase_Impl database2 = this.database;
                return new BookmarkDao2(database2);
            case 2:
                AppDatabase_Impl database3 = this.database;
                return new FileInfoDao(database3);
            case 3:
                AppDatabase_Impl database4 = this.database;
                return new LessonDao(database4);
            case 4:
                AppDatabase_Impl database5 = this.database;
                return new SubjectDao(database5);
            case 5:
                AppDatabase_Impl database6 = this.database;
                return new LastPlayedInfoDao(database6);
            default:
                AppDatabase_Impl database7 = this.database;
                return new LessonLoader(database7);
        }
    }
}
