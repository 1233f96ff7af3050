/*
 * Declares the Room database through seven abstract DAO getters, which the generated subclass
 * implements, and keeps the schema migration from version 2 to 3 in its companion object.
 */
package kr.co.selrifen.persistence

import androidx.room.RoomDatabase
import app.db.dao.BookmarkDao
import app.db.dao.BookmarkDao2
import app.db.dao.FileInfoDao
import app.db.dao.LastPlayedInfoDao
import app.db.dao.LessonDao
import app.db.dao.LessonLoader
import app.db.dao.SubjectDao
import app.database.AddLastDownloadDateMigration

abstract class AppDatabase : RoomDatabase()
{
	abstract fun bookmarkDao(): BookmarkDao
	abstract fun indexDao(): BookmarkDao2
	abstract fun fileInfoDao(): FileInfoDao
	abstract fun lessonDao(): LessonDao 
	abstract fun lessonPlayedInfoDao(): SubjectDao 
	abstract fun lastPlayedInfoDao(): LastPlayedInfoDao
	abstract fun subjectDao(): LessonLoader

	companion object {
		/**
		 * Room runs this migration only if it is passed to the database builder.
		 */
		val MIGRATION_2_3 = AddLastDownloadDateMigration(2, 3)
	}
}
