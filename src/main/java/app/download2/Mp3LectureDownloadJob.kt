package app.download2

import app.db.entity.FileInfo
import app.db.entity.LessonInfo2
import app.db.entity.SubjectInfo
import app.db.entity.SubjectType
import kotlin.jvm.internal.Ref
import kr.co.selrifen.httpapiraw.EnglishMp3
import kr.co.selrifen.httpapiraw.LectureInfoMp3
import kr.co.selrifen.httpapiraw.LessonInfoMp3
import kr.co.selrifen.ui.download.util.DownloadSupporter
import app.login.LoginViewModel
import org.koin.core.context.GlobalContext
import constant.DownloadQuality
import util.normalizeTitle
import ui.compat.m_2
import yf.k_2

/**
 * Records each MP3 file of the lecture that is not yet known, then starts downloading only if at
 * least one new record was saved.
 */
suspend fun DownloadSupporter.mp3LectureDownloadJob(it: LectureInfoMp3) {
    val downloadCount = Ref.IntRef()
    val serial = normalizeTitle(it.title)

    // Category codes M, J and W map to labels; any other code falls back to the W label.
    val subjectInfo = subjectDao().tryResolveConflict(
        SubjectInfo(
            GlobalContext.get().get<LoginViewModel>()
                .savedIdLive.value as String,
            SubjectType.MP3,
            it.lectureId,
            serial,
            when (it.category) {
                "M" -> "듣기"
                "J" -> "지문"
                "W" -> "단어"
                else -> "단어"
            }
        )
    ) as SubjectInfo
    // downloadOrder is the 1-based lesson position, so the third lesson gets 3.
    m_2.R(it.lessons).forEachIndexed { index, it ->
        it as LessonInfoMp3
        it.title = normalizeTitle(it.title)
        val lessonInfo = database.lessonDao().resolveConflict(
            LessonInfo2(
                it.lessonId,
                it.title,
                downloadOrder = index + 1,
                subjectInfo = subjectInfo.id!!
            )
        )
        m_2.R(it.files).forEach {
            var it = it as EnglishMp3
            val fileInfo = FileInfo(
                lessonInfo.subjectInfo,
                lessonInfo.id,
                lessonInfo.name, it.url?.let { url -> k_2.u0(url) } ?: lessonInfo.name,
                DownloadQuality.MP3,
                it.url,
                it.order,
                System.currentTimeMillis(),
                it.size, it.title, it.description, it.imageUrl
            )

            // Only files that are not yet known get recorded and counted
            if (!downloadableMp3(fileInfo)) {
                fileDao().saveRecord(fileInfo)
                downloadCount.element++
            }
        }
    }
    // When every file was already recorded, nothing new is queued and no download starts.
    if (downloadCount.element > 0) {
        startDownload()
    }
}
