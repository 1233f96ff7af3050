package content

import app.db.entity.FileInfo
import app.db.entity.LessonInfo2
import app.db.entity.SubjectInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * The download box view models' deletes, in the form their callers launch: built with their
 * arguments and a null completion, launched as the coroutine's block. The lists follow from the
 * view models' Room queries.
 */

/** An MP3 row's delete (FileSyncCoroutine): the local file and its row, through the settings repository. */
class DeleteFileCoroutine(private val viewModel: ContentViewModel, private val fileInfo: FileInfo, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.database.settingsRepository.deleteRecord(fileInfo, true)
}

/** A lesson row's delete (LessonDeleteCoroutine): the lesson loses its downloaded file and its row is saved. */
class DeleteLessonCoroutine(private val lesson: LessonInfo2, private val viewModel: ContentViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.database.downloadManager.saveRecord(lesson)
}

/** A subject's delete (SubjectRemoveCoroutine, SubjectUpdateCoroutine): every file of the subject, local file and row, then the subject's row. */
class LoadSubjectCoroutine(private val subject: SubjectInfo, private val viewModel: FileSubjectViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The subject's rows are read off the main thread, where Room refuses to read.
        subject.seqNo?.let { withContext(Dispatchers.IO) {
            viewModel.database.settingsRepository.syncRecords(it, true)
            viewModel.database.syncManager.getStore().delete(subject)
        } }
    }
}

/** The checked lessons' delete (RemoveCheckedCoroutine): each lesson loses its downloaded file and its row is saved. */
class RemoveLessonsCoroutine(private val lessons: List<LessonInfo2>, private val viewModel: ContentViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lessons.forEach { viewModel.database.downloadManager.saveRecord(it) }
}

/** The checked files' delete (RemoveCheckedCoroutine): each local file and its row. */
class RemoveFilesCoroutine(private val files: List<FileInfo>, private val viewModel: ContentViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = files.forEach { viewModel.database.settingsRepository.deleteRecord(it, true) }
}
