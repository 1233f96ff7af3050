package kr.co.selrifen.ui.download.worker

import android.content.Context
import androidx.room.util.performSuspending
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import app.bridge2.PopupViewModel
import app.database.query.DbQueryTask
import app.db.entity.FileInfo
import app.db.entity.LessonInfo2
import app.db.entity.RecordBase
import app.download.ForceStopException
import app.download.LowStorageException
import app.download2.DownloadFileManager
import app.download2.DownloadNotifier
import app.login.LoginViewModel
import app.network.NetworkSession
import app.network.downloadComplete
import constant.DownloadState
import download.worker.CloseStreamsCoroutine
import download.worker.CreateFileCoroutine
import download.worker.FileWriteCoroutine
import download.worker.OpenRandomAccessCoroutine
import download.worker.ReadChunkCoroutine
import download.worker.SeekCoroutine
import download.worker.StateObserver
import download.worker.StreamCloseCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kr.co.selrifen.httpapi.DownloadComplete.DownloadCompleteRequest
import kr.co.selrifen.persistence.AppDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

/**
 * The download queue (unique work "DownloadWorker", tag DownloadSupporter.DOWNLOAD_FILE_TAG): takes
 * the saved user's unfinished files in download order, fetches each with ranged requests into its
 * local path, reports it with downCmpltYn and marks it SUCCESS, until none is left or it is stopped.
 */
class DownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params), KoinComponent {

    /** Set by the StateObservers: the user stopped, the network policy forbids, or a stop signal came. */
    @JvmField @Volatile var cancelled = false

    @JvmField val downloadApi = lazy { get<NetworkSession>() }
    private val storageManager = lazy { get<DownloadFileManager>() }
    private val database = lazy { get<AppDatabase>() }
    private val notification = lazy { DownloadNotifier(applicationContext) }

    fun getStorageManager(): DownloadFileManager = storageManager.value

    override suspend fun doWork(): Result {
        val popup = get<PopupViewModel>()
        val observers = listOf(StateObserver(this, 0), StateObserver(this, 1), StateObserver(this, 2))
        withContext(Dispatchers.Main) {
            popup.downloadStatus.observeForever(observers[0])
            popup.dataNetworkSetting.observeForever(observers[1])
            popup.isBusy.observeForever(observers[2])
        }
        try {
            // Each pass reads the queue anew, so files queued while this runs are taken too.
            var fileInfo = nextFile()
            while (fileInfo != null) {
                prepareDownload(fileInfo)
                downloadFile(fileInfo, File(fileInfo.localPath!!))
                reportComplete(fileInfo)
                fileInfo = nextFile()
            }
            return Result.success()
        } catch (e: ForceStopException) {
            return Result.failure()
        } catch (e: LowStorageException) {
            return Result.failure()
        } finally {
            withContext(NonCancellable + Dispatchers.Main) {
                popup.downloadStatus.removeObserver(observers[0])
                popup.dataNetworkSetting.removeObserver(observers[1])
                popup.isBusy.removeObserver(observers[2])
            }
        }
    }

    /** The first file of the saved user that is neither done nor paused by the user. */
    private suspend fun nextFile(): FileInfo? {
        val userId = get<LoginViewModel>().savedIdLive.value as String? ?: return null
        @Suppress("UNCHECKED_CAST")
        val files = performSuspending(database.value, true, false, DbQueryTask(20, null, userId)) as List<FileInfo>
        return files.firstOrNull { it.state == DownloadState.WAIT || it.state == DownloadState.DOWNLOADING }
    }

    /**
     * Marks the file DOWNLOADING under its local path and shows it in the foreground notification.
     * Stops with ForceStopException once cancelled, and with LowStorageException when the file does
     * not fit in the free space.
     */
    suspend fun prepareDownload(lockInfo: RecordBase?): Any {
        val fileInfo = lockInfo as FileInfo
        if (cancelled) throw ForceStopException()
        if (getStorageManager().availableBytes(false) < (fileInfo.fileSize ?: 0L)) throw LowStorageException()
        if (fileInfo.localPath == null) {
            // The row's id leads the name: lessons of one title (in other subjects) get files of their own.
            fileInfo.localPath = downloadApi.value.getDownloadPath() + "/" + fileInfo.seqNo + "-" + fileInfo.quality + "-" + fileInfo.fileName
        }
        fileInfo.state = DownloadState.DOWNLOADING
        fileInfo.startedAt = System.currentTimeMillis()
        database.value.fileInfoDao().processFileInfo(fileInfo)
        setForeground(ForegroundInfo(NOTIFICATION_ID, notification.value.buildNotification(fileInfo.title, fileInfo.fileName ?: "")))
        return fileInfo
    }

    /**
     * Fetches the file from the end of what is on disk with a Range request and appends to it,
     * saving the progress about once a second. A failed request is tried again up to
     * MAX_ATTEMPTS times from where it stopped.
     */
    suspend fun downloadFile(fileInfo: FileInfo?, file: File?): Any {
        fileInfo!!
        file!!
        file.parentFile?.mkdirs()
        step<Boolean>(CreateFileCoroutine(file, null))
        val buffer = ByteArray(BUFFER_SIZE)
        var attempt = 0
        while (true) {
            val startOffset = file.length()
            val connection = URL(fileInfo.downloadUrl).openConnection() as HttpURLConnection
            connection.setRequestProperty("Range", "bytes=$startOffset-")
            var opened: RandomAccessFile? = null
            try {
                val stream: InputStream = withContext(Dispatchers.IO) { connection.inputStream }
                // 206 continues the file; a server without Range support sends it whole from 0.
                val offset = if (connection.responseCode == HttpURLConnection.HTTP_PARTIAL) startOffset else 0L
                val endOffset = offset + connection.contentLengthLong
                fileInfo.fileSize = endOffset
                val output = step<RandomAccessFile>(OpenRandomAccessCoroutine(file, null))
                opened = output
                step<Unit>(SeekCoroutine(output, offset, null))
                val sizeRef = Ref.IntRef().apply { element = step<Int>(ReadChunkCoroutine(stream, buffer, null)) }
                val totalRef = Ref.LongRef().apply { element = offset }
                var elapsed = System.currentTimeMillis()
                while (sizeRef.element != -1) {
                    if (cancelled) {
                        step<Unit>(StreamCloseCoroutine(stream, output, null))
                        saveProgress(fileInfo, totalRef.element, endOffset)
                        throw ForceStopException()
                    }
                    totalRef.element += sizeRef.element
                    step<Unit>(FileWriteCoroutine(output, buffer, sizeRef, stream, null))
                    if (System.currentTimeMillis() - elapsed >= 1000L) {
                        elapsed = System.currentTimeMillis()
                        saveProgress(fileInfo, totalRef.element, endOffset)
                    }
                }
                step<Unit>(CloseStreamsCoroutine(stream, output, null))
                return file
            } catch (e: java.io.IOException) {
                try {
                    opened?.close()
                } catch (_: java.io.IOException) {
                }
                if (++attempt >= MAX_ATTEMPTS) throw e
            } finally {
                connection.disconnect()
            }
        }
    }

    /**
     * Marks the file SUCCESS at 100 and its lesson downloaded, then reports it to the server. A
     * stop that came meanwhile ends the queue here with ForceStopException.
     */
    suspend fun reportComplete(checksumState: FileInfo?): Any {
        val fileInfo = checksumState!!
        val db = database.value
        fileInfo.state = DownloadState.SUCCESS
        fileInfo.progress = 100f
        fileInfo.finishedAt = System.currentTimeMillis()
        db.fileInfoDao().processFileInfo(fileInfo)
        val lesson: LessonInfo2? = fileInfo.lessonId?.let { db.lessonDao().findById(it) }
        val subject = fileInfo.subjectId?.let { db.subjectDao().findById(it) }
        if (lesson != null) {
            lesson.downloaded = true
            db.lessonDao().update(lesson)
        }
        downloadApi.value.downloadComplete(
            DownloadCompleteRequest(
                subject?.subjectUniqueId ?: "", fileInfo.lessonUniqueId ?: "",
                fileInfo.quality?.code ?: "", subject?.subjectApplyId ?: ""
            )
        )
        if (cancelled) throw ForceStopException()
        return fileInfo
    }

    private suspend fun saveProgress(fileInfo: FileInfo, downloaded: Long, total: Long) {
        fileInfo.progress = if (total > 0) downloaded * 100f / total else 0f
        database.value.fileInfoDao().processFileInfo(fileInfo)
        setForeground(ForegroundInfo(NOTIFICATION_ID, notification.value.buildNotification(fileInfo.title, "${fileInfo.progress.toInt()}%")))
    }

    /** Runs one of the download/worker steps on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> step(step: Any): T =
        withContext(Dispatchers.IO, step as suspend CoroutineScope.() -> T)

    companion object {
        const val NOTIFICATION_ID = 991
        const val BUFFER_SIZE = 8192
        const val MAX_ATTEMPTS = 3
    }
}
