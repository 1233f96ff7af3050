package app.download2

import dao.RecordDao
import app.db.entity.FileInfo
import app.db.entity.IndexInfo2
import app.db.entity.LessonInfo2
import app.db.entity.SubjectInfo
import app.db.entity.SubjectType
import kotlin.jvm.internal.Ref
import kr.co.selrifen.httpapiraw.LectureInfoDownload
import kr.co.selrifen.ui.download.util.DownloadSupporter
import app.login.LoginViewModel
import org.koin.core.context.GlobalContext
import constant.DownloadQuality
import util.normalizeTitle
import ui.compat.m_2
import yf.k_2

/**
 * Only lessons whose id is in checkedLessonIds are recorded; an empty list records nothing and
 * starts no download.
 */
suspend fun DownloadSupporter.vodLectureDownloadJob(lecture: LectureInfoDownload, checkedLessonIds: List<String>) {
    val downloadCount = Ref.IntRef()
    val serial = normalizeTitle(lecture.title)

    // A missing lecture status is stored as "N".
    val subjectInfo =    subjectDao().tryResolveConflict(
        SubjectInfo(
            GlobalContext.get().get<LoginViewModel>()
                .savedIdLive.value as String, SubjectType.VOD, lecture.lectureId, serial,
            lecture.category, lecture.teacher, lecture.status ?: "N", lecture.imageUrl
        )
    ) as SubjectInfo

    m_2.R(lecture.lessons).forEach { lesson ->
        if (checkedLessonIds.contains(lesson.lessonId)) {
            val correctedLessonName = normalizeTitle(lesson.title)
            lesson.title = correctedLessonName
            // A missing fileSize or order is stored as 0.
            val lessonInfo = LessonInfo2(
                lesson.lessonId,
                lesson.title,
                lesson.description,
                lesson.fileSize?.toLong() ?: 0L,
                lesson.order?.toInt() ?: 0,
                lesson.playTime,
                subjectInfo.id!!
            )
            val hidden = database.lessonDao().resolveConflict(lessonInfo)

            val fileInfo = FileInfo(
                hidden.subjectInfo, hidden.id, hidden.name, lesson.url?.let { url -> k_2.u0(url) } ?: hidden.name, DownloadQuality.fromCode(lesson.quality),
                lesson.url, hidden.downloadOrder, System.currentTimeMillis(), null, null, null, null
            ).apply { fileName = lesson.title }

            if (!downloadable(fileInfo)) {
                // The lesson position is replaced by the current time, so files queued later
                // always get a larger downloadOrder.
                fileInfo.downloadOrder = System.currentTimeMillis()
                fileDao().saveRecord(fileInfo)
                downloadCount.element++
                val indexes = m_2.R(lesson.indexes).map { IndexInfo2(it.indexId, it.title, it.time.toInt(), hidden.id!!) }
                val db = database
                // Shared index DAO, created once under the lock
                val indexDao = RecordDao.instance ?: synchronized(RecordDao.lock) {
                    RecordDao.instance ?: RecordDao(db, 1).also { RecordDao.instance = it }
                }
                indexDao.insertIndexes(hidden.id!!, indexes)
            }
        }
    }
    if (downloadCount.element > 0) {
        startDownload()
    }
}
