/*
 * Records that a lesson was played. syncItem first sets the item's lessonId from recordSyncer's
 * local lesson store, matched by the lesson's unique id. It then calls uploadItem, which creates
 * or refreshes the LastPlayedInfo row for that unique id. Next it either merges the item into the
 * stored LessonPlayedInfo for the same unique id and subject, or inserts it as new. The object is
 * created once through getInstance.
 */
package app.sync

import app.database.AppComponent
import app.db.dao.SubjectDao
import app.db.entity.LastPlayedInfo
import app.db.entity.LessonPlayedInfo

class ItemUploader internal constructor(private val dataRepository: AppComponent) {

    companion object {
        @Volatile
        @JvmField var instance: ItemUploader? = null

        fun getInstance(dataRepository_: AppComponent): ItemUploader {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ItemUploader(dataRepository_)
                    }
                }
            }

            return instance as ItemUploader
        }
    }

    suspend fun syncItem(item: LessonPlayedInfo): LessonPlayedInfo? {

        val lecTmp = dataRepository.recordSyncer.let { recordSyncer ->
            item.lessonUniqueId?.let { uniqueId ->
                recordSyncer.getLocalStore().findByUniqueId(uniqueId)
            }
        }

        // lessonId is overwritten and becomes null when the unique id is null or no lesson
        // matches.
        item.lessonId = lecTmp?.lessonId
        // The last-played row is written before the subjectId check, so it is stored even when the
        // method returns null.
        uploadItem(item)

        val subjectId = item.subjectId ?: return null

        var mergeSubjectInfo: LessonPlayedInfo? = getRemoteStore().getLessonPlayedInfoByUniqueId(item.lessonUniqueId, subjectId)

        mergeSubjectInfo?.let {
            // Playing time is only added onto an already known value
            it.playingTime = it.playingTime?.let { playingTime -> playingTime + (item.playingTime ?: 0) }
            it.endTime = item.endTime
            getRemoteStore().updateWithTransactionLessonPlayedInfo(it)

            // Returns the merged stored record, not the item passed in.
            return mergeSubjectInfo
        }

        // The Long insert id is narrowed to Int and kept on the item.
        item.id = getRemoteStore().insertWithTransactionLessonPlayedInfo(item).toInt()

        return item

    }

    suspend fun uploadItem(item: LessonPlayedInfo) {
        // An item without a unique id writes nothing.
        item.lessonUniqueId?.let { uniqueId ->
            var lipTmp = dataRepository.getDb().lastPlayedInfoDao().getLastPlayInfoById(uniqueId)
            if (lipTmp == null) {
                lipTmp = LastPlayedInfo(item.lastPlayedTime,
                    item.lessonUniqueId,
                    null, item.playContGbn, item.lessonId)

                dataRepository.getDb().lastPlayedInfoDao().insertWithTransactionLastPlayedInfo(lipTmp)
            }
            else{
                // An existing row changes only its lastPlayedTime.
                lipTmp.lastPlayedTime = item.lastPlayedTime
                dataRepository.getDb().lastPlayedInfoDao().updateWithTransactionLastPlayedInfo(lipTmp)
            }

        }
    }

    fun getRemoteStore(): SubjectDao {
        return dataRepository.getDb().lessonPlayedInfoDao()
    }
}
