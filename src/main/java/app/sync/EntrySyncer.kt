/*
 * Wraps the subject store that getStore returns (the database's subjectDao) as one shared
 * instance, and runs most reads and writes on Dispatchers.IO. loadLessons pairs each stored
 * subject with the lessons found under its seqNo. syncPending splits pending subjects by whether
 * seqNo is set: those with one are upserted and those without are inserted. resolveConflict
 * matches a pending subject to a cached one by current account id and subject name. When the two
 * differ in subjectApplyId, it re-syncs the cached subject's records through settingsRepository
 * and recordSyncer, then gives the pending subject the cached seqNo.
 */
package app.sync

import app.database.AppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.db.dao.LessonLoader
import app.db.entity.LessonInfo2
import app.db.entity.SubjectInfo
import app.login.LoginViewModel

class EntrySyncer internal constructor(private val dataRepository: AppComponent) {
    suspend fun loadEntry(subjectId: Int?): SubjectInfo? {
        // A null subjectId returns null without touching the store.
        return subjectId?.let {
            withContext(Dispatchers.IO) { getStore().findById(it) }
        }
    }

    /** Every subject with its lessons (IndexRepository.refreshAllChecked). */
    suspend fun loadLessons(): Relations<SubjectInfo, LessonInfo2> = withContext(Dispatchers.IO) {
        // A subject whose seqNo is null is looked up as subject id 0.
        Relations(getStore().findAll().map { Relations.Entry(it, dataRepository.getDb().lessonDao().findBySubjectId(it.seqNo ?: 0)) }) }

    suspend fun saveEntry(subject: SubjectInfo) = withContext(Dispatchers.IO) {
        getStore().update(subject)
    }

    fun getStore(): LessonLoader {
        return dataRepository.getDb().subjectDao()
    }

    fun currentAccountId() : String? {
        // The cast throws ClassCastException if repository.value holds anything other than a
        // LoginViewModel.
        return (dataRepository.repository.value as LoginViewModel).savedIdLive.value as String?
    }

    /**
     * Runs on the caller's dispatcher. Example: three pending subjects, two with seqNo, give one
     * upsert call with two rows and one insert call with one row. An empty list writes nothing.
     */
    suspend fun syncPending(pendingSubjects: ArrayList<SubjectInfo>) {
        val subjectInfoSync = pendingSubjects.filter { it.seqNo != null }

        if(!subjectInfoSync.isEmpty()) {
            getStore().upsert(ArrayList(subjectInfoSync))
        }

        val subjectInfoAdd = pendingSubjects.filter { it.seqNo == null }

        if(!subjectInfoAdd.isEmpty()) {
            getStore().insert(subjectInfoAdd)
        }
    }

    suspend fun resolveConflict(pendingSubject: SubjectInfo): SubjectInfo? {

        val entrySyncStore = getStore()

        val subjectCache = ( entrySyncStore.findBy( currentAccountId(), pendingSubject.subjectName) )

        //unsynced subject
        if (subjectCache == null) {
            // The insert id comes back as a Long and is narrowed to Int before it becomes the new
            // seqNo.
            pendingSubject.seqNo = getStore().insert(pendingSubject).toInt()
            return pendingSubject
        }
        // A matching apply id returns the cached row as is and writes nothing.
        if (pendingSubject.subjectApplyId == subjectCache.subjectApplyId) {
            return subjectCache
        }

        val targetAct = subjectCache.seqNo ?: 0

        // Pending records for the cached seqNo are synced and reloaded before the pending subject
        // takes that seqNo, and the update comes after both.
        dataRepository.settingsRepository.syncPendingRecords(targetAct, true)
        dataRepository.recordSyncer.loadRecords(targetAct)
        pendingSubject.seqNo = targetAct
        getStore().update(pendingSubject)
        return subjectCache
    }

    companion object {
        @Volatile
        @JvmField var instance: EntrySyncer? = null

        /**
         * Every call takes the lock, and an argument passed after the first creation is ignored.
         */
        fun getInstance(dataRepository: AppComponent): EntrySyncer {
            synchronized(this) {
                if (instance == null) {
                    instance = EntrySyncer(dataRepository)
                }
                return instance as EntrySyncer
            }
        }
    }
}
