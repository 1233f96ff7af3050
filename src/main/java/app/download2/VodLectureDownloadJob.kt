/*
 * Registers the user-checked lessons of a video lecture for download. It resolves a subject
 * record, then resolves a lesson record for each checked lesson. For each lesson it builds a file
 * record from the resolved ids and the lesson's quality code. A file is saved only when `hasFile`
 * does not report it. Saved files are stamped with a download order, and the lesson's index
 * entries are stored through one shared `LocalDataSource`. The download starts only if at least
 * one file was newly saved.
 */
package app.download2

import app.db.entity.FileInfo
import app.db.entity.IndexInfo2
import app.db.entity.LessonInfo2
import app.db.entity.SubjectInfo
import app.db.entity.SubjectType
import app.sync.LocalDataSource
import kotlin.jvm.internal.Ref
import kr.co.selrifen.httpapiraw.LectureInfoDownload
import kr.co.selrifen.ui.download.util.DownloadSupporter
import app.login.LoginViewModel
import org.koin.core.context.GlobalContext
import constant.DownloadQuality
import util.normalizeTitle

suspend fun DownloadSupporter.vodLectureDownloadJob(lecture: LectureInfoDownload, checkedLessonIds: List<String>) {
    val downloadCount = Ref.IntRef()
    val serial = normalizeTitle(lecture.title)

    // A null caption flag is stored as "N". The subject's `seqNo` must be set after resolution,
    // because each lesson dereferences it with `!!`.
    val subjectInfo =    loadSyncManager().resolveConflict(
        SubjectInfo(
            GlobalContext.get().get<LoginViewModel>()
                .savedIdLive.value as String, SubjectType.VOD, lecture.id, serial,
            lecture.targetCode, lecture.learnStepName, lecture.captionYn ?: "N", lecture.applyId, 0
        )
    ) as SubjectInfo

    lecture.lessonList.filterNotNull().forEach { lesson ->
        if (checkedLessonIds.contains(lesson.id)) {
            val correctedLessonName = normalizeTitle(lesson.title)
            lesson.title = correctedLessonName
            val lessonInfo = LessonInfo2(
                lesson.id,
                lesson.title,
                lesson.captionUrl,
                lesson.duration?.toLong() ?: 0L,
                lesson.index?.toInt() ?: 0,
                lesson.creDate,
                subjectInfo.seqNo!!, 0
            )
            // `!!` aborts the job if the record cannot be resolved. Later steps use this resolved
            // record's ids, not `lessonInfo`'s.
            val hidden = appComponentLazy.value.getDownloadManager().resolveRecord(lessonInfo)!!

            // The lesson index fills the slot the MP3 job uses for the content id. `fileName` is
            // then overwritten with the normalized lesson title.
            val fileInfo = FileInfo(
                hidden.subjectId, hidden.seqNo, hidden.lessonUniqueId, lesson.downloadUrl?.let { url -> url.substringAfterLast("/") } ?: hidden.lessonName, DownloadQuality.fromCode(lesson.quality),
                lesson.downloadUrl, hidden.lessonIndex, System.currentTimeMillis(), null, null, null, null
            ).apply { fileName = lesson.title }

            if (!hasFile(fileInfo)) {
                // The save timestamp orders files, so earlier-checked lessons get smaller values.
                fileInfo.downloadOrder = System.currentTimeMillis()
                loadSettingsRepository().saveRecord(fileInfo)
                downloadCount.element++
                val indexes = lesson.indexList.filterNotNull().map { IndexInfo2(it.indexId, it.title, it.position.toInt(), hidden.seqNo!!) }
                val db = appComponentLazy.value
                // Shared index DAO, created once under the lock
                val indexDao = LocalDataSource.secondaryInstance ?: synchronized(LocalDataSource.uploadCache) {
                    LocalDataSource.secondaryInstance ?: LocalDataSource(db, 1).also { LocalDataSource.secondaryInstance = it }
                }
                indexDao.saveEntries(hidden.seqNo!!, ArrayList(indexes))
            }
        }
    }
    // Nothing new was saved, so no download runs.
    if (downloadCount.element > 0) {
        startDownload()
    }
}
