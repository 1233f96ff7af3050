package app.db.dao

import androidx.room.util.performBlocking
import app.database.query.DbQueryTask
import app.db.entity.LessonPlayedInfo

/** The play records of a user, through the TB_LESSON_PLAYED_INFO query of DbQueryTask (case 22). */
@Suppress("UNCHECKED_CAST")
fun SubjectDao.getPlayHistories(userId: String?): List<LessonPlayedInfo> =
    performBlocking(database, true, false) { DbQueryTask(22, null, userId).invoke(it) } as List<LessonPlayedInfo>
