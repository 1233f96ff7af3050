/*
 * createAllTables and dropAllTables walk the same TABLES map, so a table added there is both
 * created and dropped. onValidateSchema checks each table by its column names alone. The same hash
 * is given as identity and legacy hash and is also written into room_master_table, so a database
 * created here matches what Room expects when it is opened.
 */
package database

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Room open delegate of AppDatabase, schema version 3: creates the seven tables and checks that an
 * opened or migrated database has each table with the columns the DAOs read.
 */
class AppOpenHelper(private val db: RoomDatabase) : RoomOpenDelegate(3, IDENTITY_HASH, IDENTITY_HASH) {
  override fun createAllTables(connection: SQLiteConnection) {
    for ((table, columns) in TABLES) {
      // Every table gets its listed columns, then the `id` key and `createDate`, so TB_INDEX, for
      // example, ends up with six columns. IF NOT EXISTS leaves a table that is already there as
      // it is.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `$table` ($columns, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `createDate` INTEGER NOT NULL)")
    }
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE keeps one master row holding the current hash, however often this runs.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
  }

  override fun dropAllTables(connection: SQLiteConnection) {
    for (table in TABLES.keys) {
      // room_master_table is left in place.
      connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }
  }

  override fun onCreate(connection: SQLiteConnection) {
  }

  /** Starts change tracking (the download box's live queries); the call is protected in RoomDatabase. */
  override fun onOpen(connection: SQLiteConnection) {
    // The method is looked up by name on RoomDatabase itself and made accessible, then invoked on
    // this database with the connection being opened.
    val initInvalidationTracker = RoomDatabase::class.java.getDeclaredMethod("internalInitInvalidationTracker", SQLiteConnection::class.java)
    initInvalidationTracker.isAccessible = true
    initInvalidationTracker.invoke(db, connection)
  }

  override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  override fun onPostMigrate(connection: SQLiteConnection) {
  }

  override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    for ((table, columns) in TABLES) {
      // The names are the backtick-quoted words of the column string plus the two shared columns;
      // TB_LAST_PLAYED_INFO yields five names, seven in all.
      val expected = Regex("`([^`]+)`").findAll(columns).map { it.groupValues[1] }.toSet() + setOf("id", "createDate")
      val found = TableInfo.read(connection, table).columns.keys
      // The sets of names are compared exactly, so a missing or extra column fails, while column
      // types, NOT NULL and column order are not checked.
      if (found != expected) {
        return ValidationResult(false, "$table(...).\n Expected:\n$expected\n Found:\n$found")
      }
    }
    return ValidationResult(true, null)
  }

  companion object {
    /**
     * The hash the constructor passes and the hash the master row stores must be this same string.
     */
    const val IDENTITY_HASH = "b1f0c7e2d9a84c3f8e6a5d4c3b2a1908"

    /** Each table's columns before the `id` key and `createDate` that every table ends with. */
    val TABLES = linkedMapOf(
      "TB_BOOKMARK" to "`userId` TEXT, `lessonId` INTEGER, `lessonUniqueId` TEXT, `bookmarkTime` INTEGER, `bookmarkText` TEXT",
      "TB_INDEX" to "`indexUniqueId` TEXT, `title` TEXT, `position` INTEGER, `lessonId` INTEGER",
      "TB_FILE_INFO" to "`subjectId` INTEGER, `lessonId` INTEGER, `lessonUniqueId` TEXT, `fileName` TEXT, `quality` TEXT, `downloadUrl` TEXT, `orderIndex` INTEGER NOT NULL, `downloadOrder` INTEGER NOT NULL, `registryDate` TEXT, `title` TEXT, `sequence` TEXT, `fileUniqueId` TEXT, `downloadState` TEXT NOT NULL, `downloadFileSize` INTEGER NOT NULL, `originalFileSize` INTEGER NOT NULL, `percent` REAL NOT NULL, `downloadTime` INTEGER, `externalMemorySaveYN` TEXT NOT NULL, `localPath` TEXT",
      "TB_LESSON" to "`lessonUniqueId` TEXT, `lessonName` TEXT, `captionFileName` TEXT, `lessonTime` INTEGER NOT NULL, `lessonIndex` INTEGER NOT NULL, `subjectOpenDate` TEXT, `subjectId` INTEGER",
      "TB_LESSON_PLAYED_INFO" to "`userId` TEXT, `lastPlayedTime` INTEGER NOT NULL, `playingTime` INTEGER, `subjectApplyId` TEXT, `lessonUniqueId` TEXT, `subjectId` TEXT NOT NULL, `startTime` TEXT, `endTime` TEXT, `playedMedGbn` TEXT, `playContGbn` TEXT, `syncSuccessYn` TEXT, `lessonId` INTEGER, `playTypeGbn` TEXT NOT NULL, `previewCatCd` TEXT",
      "TB_LAST_PLAYED_INFO" to "`lastPlayedTime` INTEGER NOT NULL, `lessonUniqueId` TEXT, `playedMedGbn` TEXT, `playContGbn` TEXT, `lessonId` INTEGER",
      "TB_SUBJECT" to "`userId` TEXT, `subjectType` TEXT, `subjectUniqueId` TEXT, `subjectName` TEXT, `targetCode` TEXT, `learnStep` TEXT, `hasCaptionYn` TEXT NOT NULL, `orderIndex` INTEGER NOT NULL, `subjectApplyId` TEXT, `LAST_DOWNLOAD_DATE` TEXT")
  }
}
