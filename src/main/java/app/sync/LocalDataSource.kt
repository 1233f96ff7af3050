/*
 * Reads and writes file records and index entries in the component's database. saveEntries and
 * saveRecord write rows, while deleteRecord drops one record, optionally with its file, and the
 * sync methods apply it to each record a DAO query returns for a session.
 */
package app.sync

import app.database.AppComponent
import app.db.entity.IndexInfo2
import app.db.entity.FileInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalDataSource(private val dataRepository: AppComponent, session: Int) {
    val database get() = dataRepository.database.fileInfoDao()

    suspend fun saveEntries(bookmarkId: Int, entries: ArrayList<IndexInfo2>) {
        dataRepository.database.indexDao().processBookmarks(bookmarkId)
        dataRepository.database.indexDao().processBookmarks(entries)
    }

    /**
     * Runs on the IO dispatcher; with delete set, the file at a non-null localPath is removed only
     * if it exists, and handleExecution runs on the record either way.
     */
    suspend fun deleteRecord(fileInfo: FileInfo, delete: Boolean) = withContext(Dispatchers.IO) {
        if (delete) { fileInfo.localPath?.let { if (File(it).exists()) File(it).delete() } }
        database.handleExecution(fileInfo)
    }


    suspend fun syncRecords(sessionId: Int, delete: Boolean) = database.handleFileInfod(sessionId).forEach { deleteRecord(it, delete) }
    suspend fun syncPendingRecords(sessionId: Int, delete: Boolean) = fetchPending(sessionId).forEach { deleteRecord(it, delete) }
    suspend fun fetchPending(sessionId: Int) = database.handleFileInfod2(sessionId)
    /**
     * A null key and a null DAO result both give an empty list.
     */
    suspend fun findByKey(fileKey: String?) = if (fileKey == null) emptyList() else database.handleFileInfo(fileKey) ?: emptyList()
    suspend fun saveRecord(fileInfo: FileInfo) = fileInfo.apply {
        if (fileInfo.seqNo != null) { database.processFileInfo(fileInfo) }
        else { fileInfo.seqNo = database.handleFileInfo(fileInfo).toInt() }
    }


    companion object {
        @JvmField @Volatile var instance: LocalDataSource? = null
        @JvmField @Volatile var secondaryInstance: LocalDataSource? = null

        @JvmField val pendingCache = Any()
        @JvmField val uploadCache = Any()
    }
}
