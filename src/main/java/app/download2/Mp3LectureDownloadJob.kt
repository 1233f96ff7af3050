/*
 * Registers an MP3 lecture for download under the logged-in user. A subject record is resolved
 * first, because every lesson record needs its `seqNo`. Each lesson is then resolved, and a file
 * record is built for each MP3 from the resolved lesson's ids. Only files that
 * `hasFileWithContentId` does not report are saved. The download starts only when at least one new
 * file was saved.
 */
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

suspend fun DownloadSupporter.mp3LectureDownloadJob(it: LectureInfoMp3) {
    // Counts newly saved files and decides whether `startDownload` runs.
    val downloadCount = Ref.IntRef()
    val serial = normalizeTitle(it.title)

    // The lecture type code maps to a display label. Any code other than "M" or "J" gets the same
    // label as "W". The saved-id cast throws if no user id is set.
    val subjectInfo = loadSyncManager().resolveConflict(
        SubjectInfo(
            GlobalContext.get().get<LoginViewModel>()
                .savedIdLive.value as String,
            SubjectType.MP3,
            it.id,
            serial,
            when (it.type) {
                "M" -> "듣기"
                "J" -> "지문"
                "W" -> "단어"
                else -> "단어"
            }, null, "N", null, 352
        )
    ) as SubjectInfo
    // Null lessons are dropped before indexing, so ordinals stay contiguous: with lessons [A,
    // null, B], A gets ordinal 1 and B gets ordinal 2.
    it.lessonList.filterNotNull().forEachIndexed { index, it ->
        it as LessonInfoMp3
        it.title = normalizeTitle(it.title)
        // `!!` aborts the whole job if the lesson record cannot be resolved.
        val lessonInfo = appComponentLazy.value.getDownloadManager().resolveRecord(
            LessonInfo2(
                it.id,
                it.title,
                null, 0L,
                index + 1, null,
                subjectInfo.seqNo!!, 0
            )
        )!!
        it.mp3List.filterNotNull().forEach {
            var it = it as EnglishMp3
            // The file name is the URL's last path segment, for example ".../x/track01.mp3" gives
            // "track01.mp3". With no URL, the lesson name is used instead.
            val fileInfo = FileInfo(
                lessonInfo.subjectId,
                lessonInfo.seqNo,
                lessonInfo.lessonUniqueId, it.downloadUrl?.let { url -> url.substringAfterLast("/") } ?: lessonInfo.lessonName,
                DownloadQuality.MP3,
                it.downloadUrl,
                it.id,
                System.currentTimeMillis(),
                it.registryDate, it.contentTitle, it.pageSequence, it.printCode
            )

            // Only files that are not yet known get recorded and counted
            if (!hasFileWithContentId(fileInfo)) {
                loadSettingsRepository().saveRecord(fileInfo)
                downloadCount.element++
            }
        }
    }
    // An already-known lecture triggers no download.
    if (downloadCount.element > 0) {
        startDownload()
    }
}
