/*
 * Wraps the lessonDao as one shared instance for lesson records. saveRecord calls deleteLessonFile
 * on the API service when one is present, then updates the lesson. EntrySyncer.resolveConflict
 * relies on loadRecords to apply saveRecord to every lesson of a subject. loadIndexes and
 * filterRecords read lessons together with their files. resolveRecord reuses a stored lesson's id
 * or inserts a new one.
 */
package app.sync

import app.database.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.db.dao.LessonDao
import app.db.entity.FileInfo
import app.db.entity.FileSelection
import app.db.entity.LessonInfo2

class RecordSyncer internal constructor(private val dataRepository: AppComponent) {

    suspend fun saveRecord(f: LessonInfo2) = withContext(Dispatchers.IO) {
        // When apiService.value is null, the call is skipped and the update still runs.
        dataRepository.apiService.value?.deleteLessonFile(f)
        getLocalStore().update(f)
    }

    suspend fun loadRecords(subjectId: Int) {

        // Lessons are saved one after another, each awaited in turn.
        getLocalStore().findBySubjectId(subjectId).forEach { f ->
            saveRecord(f)
        }

    }

    /**
     * Returns the lesson with that id, or null for a null id.
     */
    suspend fun deleteRecord(lessonId: Int?): LessonInfo2? {
        return lessonId?.let {
            getLocalStore().findById(it)
        }
    }

    suspend fun filterRecords(subjectId: Int?) : List<FileSelection>  {
        // The query runs on IO, and the filter runs after control returns to the caller's context.
        return withContext(Dispatchers.IO) { getLocalStore().findBySubjectWithFiles(subjectId) }.filter { ft ->
            ft.lesson != null && ft.pickBestFile() != null
        }
    }

    /** Every lesson with its files (IndexRepository.refreshAll). */
    suspend fun loadIndexes(): Relations<LessonInfo2, FileInfo> = withContext(Dispatchers.IO) {
        Relations(dataRepository.getDb().subjectDao().findAll().flatMap { subject ->
            getLocalStore().findBySubjectWithFiles(subject.seqNo).map { Relations.Entry(it.lesson, it.files ?: emptyList()) }
        }) }

    fun getLocalStore(): LessonDao {
        return dataRepository.getDb().lessonDao()
    }

    suspend fun resolveRecord(f: LessonInfo2) : LessonInfo2? {
        // findByUniqueId is keyed here by captionFileName and subjectId.
        val cachedF = getLocalStore().let { store ->
            store.findByUniqueId(f.captionFileName, f.subjectId)
        }

        if (cachedF != null) {
            // Copying the stored lessonId makes the update target the existing row.
            f.lessonId = cachedF.lessonId
            getLocalStore().update(f)
            return f
        }

        f.lessonId = getLocalStore().insert(f).toInt()
        return f
    }

    companion object {
        @Volatile
        @JvmField var instance: RecordSyncer? = null

        fun getInstance(dataRepository: AppComponent): RecordSyncer {
            // Elvis-based double check: the lock is taken only while no instance exists.
            return instance ?: synchronized(this) {
                instance ?: RecordSyncer(dataRepository).also { instance = it }
            }
        }
    }
}
