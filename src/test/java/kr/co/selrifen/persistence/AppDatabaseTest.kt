/*
 * Builds AppDatabase under Robolectric with MIGRATION_2_3 and DatabaseCreateCallback and checks
 * two paths. Rows written through the subject, lesson and file DAOs must read back through
 * findById, DbQueryTask2 and the relation loaders. A version 2 file built by hand must be migrated
 * so its subjects gain a lastDownloadDate. Both tests share open, so the in-memory and file
 * databases get the same migration and callback.
 */
package kr.co.selrifen.persistence

import org.junit.After
import org.koin.core.context.stopKoin
import android.database.sqlite.SQLiteDatabase
import androidx.collection.LongSparseArray
import androidx.room.Room
import androidx.room.util.performBlocking
import app.database.DatabaseCreateCallback
import app.database.query.DbQueryTask2
import app.db.entity.FileInfo
import app.db.entity.LessonInfo2
import app.db.entity.SubjectInfo
import app.db.entity.SubjectType
import constant.DownloadQuality
import constant.DownloadState
import database.AppOpenHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    /** EBSiApp starts Koin for each test's application. */
    @After
    fun stopApp() = stopKoin()

  private val app = RuntimeEnvironment.getApplication()

  /**
   * allowMainThreadQueries is needed because every DAO call here runs on the test thread.
   */
  private fun open(builder: androidx.room.RoomDatabase.Builder<AppDatabase>) =
    builder.addMigrations(AppDatabase.MIGRATION_2_3).addCallback(DatabaseCreateCallback()).allowMainThreadQueries().build()

  @Test
  fun subjectLessonsAndFilesWrittenByTheDaosReadBackForTheDownloadBox() {
    val db = open(Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java))
    // insert returns the new row id as a Long; it becomes the subject id the lesson and file point
    // to.
    val subjectId = db.subjectDao().insert(SubjectInfo("user1", SubjectType.MP3, "S1", "English", null, null, "Y", 2, "A1", "2026-12-16 08:00:00")).toInt()
    val lessonId = db.lessonDao().insert(LessonInfo2("L1", "Lesson 1", "l1.vtt", 90L, 1, null, subjectId, 0)).toInt()
    val file = FileInfo(subjectId, lessonId, "L1", "l1.mp3", DownloadQuality.MP3, "http://127.0.0.1/l1.mp3", 1, 5L, null, "Lesson 1", "1", "F1")
    // handleFileInfo inserts the file and its id is kept as seqNo, so processFileInfo updates that
    // row; the check below expects exactly one row with that seqNo.
    file.seqNo = db.fileInfoDao().handleFileInfo(file).toInt()
    // State, progress and path change only on the object until processFileInfo writes them back.
    file.state = DownloadState.PAUSE
    file.progress = 40f
    file.localPath = "/sdcard/l1.mp3"
    db.fileInfoDao().processFileInfo(file)

    val subject = db.subjectDao().findById(subjectId)
    assertEquals(listOf("English", SubjectType.MP3, "2026-12-16 08:00:00"), listOf(subject.subjectName, subject.subjectType, subject.lastDownloadDate))
    @Suppress("UNCHECKED_CAST")
    val files = performBlocking(db, true, false, DbQueryTask2(subjectId, 4)) as List<FileInfo>
    assertEquals(listOf(file.seqNo), files.map { it.seqNo })
    // this.lessonId is the file's own field, compared with the local lessonId returned by insert.
    with(files[0]) { assertEquals(listOf(DownloadState.PAUSE, 40f, DownloadQuality.MP3, "/sdcard/l1.mp3", lessonId), listOf(state, progress, quality, localPath, this.lessonId)) }
    // The relations: the subject's lessons, then each lesson's files.
    val lessons = LongSparseArray<MutableList<LessonInfo2>>().apply { put(subjectId.toLong(), ArrayList()) }
    val lessonFiles = LongSparseArray<MutableList<FileInfo>>().apply { put(lessonId.toLong(), ArrayList()) }
    // Both loaders run on one connection inside one read-only transaction.
    performBlocking(db, true, true) { connection ->
      db.subjectDao().loadLessons(connection, lessons)
      db.lessonDao().loadFileInfos(connection, lessonFiles)
    }
    // The lesson's seqNo equals the id insert returned, so it pairs with lessonId.
    assertEquals(listOf("Lesson 1" to lessonId), lessons[subjectId.toLong()]!!.map { it.lessonName to it.seqNo })
    assertEquals(listOf(DownloadState.PAUSE), lessonFiles[lessonId.toLong()]!!.map { it.state })
  }

  @Test
  fun version2DatabaseGetsTheLastDownloadDateColumn() {
    // The parent directory is created first so openOrCreateDatabase can write the file at the path
    // Room opens.
    val file = app.getDatabasePath("v2.db").apply { parentFile!!.mkdirs() }
    SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
      for ((table, columns) in AppOpenHelper.TABLES) {
        // Each table is built from AppOpenHelper.TABLES without LAST_DOWNLOAD_DATE and with id and
        // createDate added; the column is dropped only if its text matches exactly.
        old.execSQL("CREATE TABLE `$table` (${columns.replace(", `LAST_DOWNLOAD_DATE` TEXT", "")}, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `createDate` INTEGER NOT NULL)")
      }
      // One subject with no download date; the migration must fill one in.
      old.execSQL("INSERT INTO TB_SUBJECT (userId, subjectName, hasCaptionYn, orderIndex, createDate) VALUES ('user1', 'Math', 'N', 0, 1)")
      // The user version 2 makes Room treat the file as version 2 and apply MIGRATION_2_3 on open.
      old.version = 2
    }
    val db = open(Room.databaseBuilder(app, AppDatabase::class.java, file.path))
    // The first AUTOINCREMENT row gets id 1.
    val subject = db.subjectDao().findById(1)
    assertEquals("Math", subject.subjectName)
    // The filled value must have the digits-and-separators form of a date and time; the value
    // itself is the failure message.
    assertTrue(subject.lastDownloadDate, subject.lastDownloadDate.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
    db.close()
  }
}
