/*
 * Concrete Room database that supplies every DAO getter and the hooks Room calls while building
 * and opening the database. Each DAO is created lazily on its first request, receives this
 * database, and is then reused for every later call. Opening is handed to AppOpenHelper, while
 * clearing and change tracking both work over the same seven table names. No type converters or
 * auto migrations are declared, so schema upgrades depend on hand-written migrations such as
 * MIGRATION_2_3.
 */
package kr.co.selrifen.persistence

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.db.dao.BookmarkDao
import app.db.dao.BookmarkDao2
import app.db.dao.FileInfoDao
import app.db.dao.LastPlayedInfoDao
import app.db.dao.LessonDao
import app.db.dao.LessonLoader
import app.db.dao.SubjectDao
import database.AppOpenHelper
import androidx.room.RoomOpenDelegate
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls still produce a single DAO
   * instance for this database.
   */
  private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
    BookmarkDao(this)
  }


  private val _indexDao: Lazy<BookmarkDao2> = lazy {
    BookmarkDao2(this)
  }


  private val _fileInfoDao: Lazy<FileInfoDao> = lazy {
    FileInfoDao(this)
  }


  private val _lessonDao: Lazy<LessonDao> = lazy {
    LessonDao(this)
  }


  private val _lessonPlayedInfoDao: Lazy<SubjectDao> = lazy {
    SubjectDao(this)
  }


  private val _lastPlayedInfoDao: Lazy<LastPlayedInfoDao> = lazy {
    LastPlayedInfoDao(this)
  }


  private val _subjectDao: Lazy<LessonLoader> = lazy {
    LessonLoader(this)
  }

  /**
   * Room calls this while building the database, and AppOpenHelper receives this database to carry
   * out the open step.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openHelperDelegate = AppOpenHelper(this)
    return _openHelperDelegate
  }

  /**
   * Empties all seven tables in one call. Keep this list the same as the one in
   * createInvalidationTracker, or a table that gets cleared would not notify its observers.
   */
  public override fun clearAllTables() {
    super.performClear(false, "TB_BOOKMARK", "TB_INDEX", "TB_FILE_INFO", "TB_LESSON", "TB_LESSON_PLAYED_INFO",
        "TB_LAST_PLAYED_INFO", "TB_SUBJECT")
  }

  /**
   * The two empty maps mean there are no shadow tables and no views, so only writes to these seven
   * tables trigger invalidation.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "TB_BOOKMARK", "TB_INDEX", "TB_FILE_INFO",
      "TB_LESSON", "TB_LESSON_PLAYED_INFO", "TB_LAST_PLAYED_INFO", "TB_SUBJECT")

  /**
   * Each DAO maps to an empty list, so none of them needs a type converter supplied at build time.
   */
  protected override fun getRequiredTypeConverterClasses(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(BookmarkDao::class, emptyList())
    _typeConvertersMap.put(BookmarkDao2::class, emptyList())
    _typeConvertersMap.put(FileInfoDao::class, emptyList())
    _typeConvertersMap.put(LessonDao::class, emptyList())
    _typeConvertersMap.put(SubjectDao::class, emptyList())
    _typeConvertersMap.put(LastPlayedInfoDao::class, emptyList())
    _typeConvertersMap.put(LessonLoader::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * This set and the list from createAutoMigrations are both empty, so Room performs no automatic
   * migrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: LinkedHashSet<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value

  public override fun indexDao(): BookmarkDao2 = _indexDao.value

  public override fun fileInfoDao(): FileInfoDao = _fileInfoDao.value

  public override fun lessonDao(): LessonDao = _lessonDao.value

  public override fun lessonPlayedInfoDao(): SubjectDao = _lessonPlayedInfoDao.value

  public override fun lastPlayedInfoDao(): LastPlayedInfoDao = _lastPlayedInfoDao.value

  public override fun subjectDao(): LessonLoader = _subjectDao.value
}
