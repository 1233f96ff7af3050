/*
 * Runs queued downloads one at a time inside a foreground lifecycle service. onStartCommand shows
 * the notification and starts coreService. When that service first reaches ON_START,
 * readycoreService wires several signals into stopRequested and launches initDownload on the IO
 * dispatcher. initDownload picks the next pending item, fetches its task and file info, and
 * resumes its download through downloadFile with a Range request. Completion and most error paths
 * call initDownload again, so the loop runs until no item is left or stopservice is called;
 * onDestroy then cancels the job and resets the shared live data.
 */
package kr.co.selrifen.service

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ProcessLifecycleOwner
import f9.DownloadItem
import f9.FileInfo
import f9.MediaType
import f9.TaskInfo
import g9.DownloadDao
import g9.FileApi
import g9.RemoteApi
import h9.CoreService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.selrifen.httpapi.DownloadComplete
import kr.co.selrifen.util.DownloadToast
import kr.co.selrifen.util.ToastUtils
import q9.DownloadNotification
import q9.FileStore
import r8.GlobalLiveData
import d9.Repository
import o9.ErrorResponseException
import o9.NetworkException
import o9.NoContentException
import o9.StorageException
import org.koin.android.ext.android.get
import org.koin.core.qualifier.named
import t8.ActionType
import t8.DownloadStatus
import t8.storageTypeOf
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlin.math.max

/**
 * Implementing CoroutineScope lets launch run on Dispatchers.IO under one SupervisorJob, so
 * cancelling that job in onDestroy ends any download in progress.
 */
class DownloadService : LifecycleService(), CoroutineScope {

    /**
     * Set for each item in initDownload and read for notification and toast titles; while null,
     * those use fixed fallback text.
     */
    private var fileInfo: FileInfo? = null
    private var taskInfo: TaskInfo? = null

    private var notification: DownloadNotification? = null
    /**
     * Set only by the observers in readycoreService, and read only by downloadFile's read loop
     * between chunks, so a stop takes effect at the next chunk.
     */
    private var stopRequested = false

    /**
     * Index into retryDelays for connection-level failures, reset to 0 after any successful chunk
     * read in downloadFile.
     */
    private var retryCount = 0

    /**
     * User key from the login info; every item lookup in getDownloadFileInfo is filtered by it.
     */
    private var downloadKey: String = ""

    private val job = SupervisorJob()

    /**
     * Nullable so onDestroy can drop the references after releasing them.
     */
    private var toast: DownloadToast? = get<DownloadToast>(named("download_service_toast"))
    private var coreService: CoreService? = get<CoreService>(named("download_service_coreservice"))

    private val globalLiveData: GlobalLiveData = get()
    private val fileStore: FileStore = get()
    private val repository: Repository = get()
    /**
     * These getters read through repository on each access rather than caching.
     */
    private val remoteApi: RemoteApi
        get() = repository.remoteApi
    private val fileApi: FileApi
        get() = repository.fileApi
    private val downloadDao: DownloadDao
        get() = repository.downloadDao

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    override fun onCreate() {
        zb.a_2.e("DownloadService").a("onCreate")
        super.onCreate()
        toast?.create()
    }

    fun getcoreService() = coreService

    /**
     * showNotification runs on every start command so the service goes foreground at once. The
     * observer is only attached while coreService is still INITIALIZED; on its ON_START event it
     * passes itself to d and calls readycoreService.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification()
        if (coreService?.lifecycle()?.currentState == Lifecycle.State.INITIALIZED) coreService?.lifecycle()?.a(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    getcoreService()?.lifecycle()?.d(this)
                    readycoreService()
                }
            }
        })
        // A later start command, after coreService has left INITIALIZED, skips both the observer
        // and this start.
        if (coreService?.lifecycle()?.currentState == Lifecycle.State.INITIALIZED) {
            coreService?.start()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Each of the watchers below only sets stopRequested; none stops the service itself, so the
     * running download ends at its next chunk.
     */
    private fun readycoreService() {
        globalLiveData.serviceState().o(ServiceState.DOWNLOADING)
        // Bound to this service's lifecycle, so the observer is removed when the service is
        // destroyed.
        globalLiveData.serviceStateChange().observe(this) {
            if (it == ServiceState.STOP) {
                zb.a_2.e("DownloadService").a("globalLiveData.downloadServiceStateChange.observe : $it")
                zb.a_2.e("DownloadService").a("it == DownloadServiceState.STOP : ${!isdownloadable()}")
                stopRequested = true
            }
        }
        globalLiveData.dataNetworkTypeChange().i {
            if (!isdownloadable()) {
                zb.a_2.e("DownloadService").a("globalLiveData.dataNetworkTypeChange.observeForever : ${!isdownloadable()}")
                stopRequested = true
            }
        }
        globalLiveData.enabledChange().i {
            if (it) {
                stopRequested = true
            }
        }

        // A missing login or an empty user key stops the service before any download is launched.
        downloadKey = fileStore.loginInfo()?.userKey?.value ?: ""
        if (downloadKey.isEmpty()) {
            stopservice()
            return
        }
        launch {
            initDownload()
        }
    }

    /**
     * The notification goes first, then the job is cancelled so the download coroutine stops
     * before the global state is reset to STOP and false and coreService is stopped and released.
     */
    override fun onDestroy() {
        removeNotification()
        job.cancel()
        ToastUtils.setValue(globalLiveData.serviceState(), ServiceState.STOP)
        ToastUtils.setValue(globalLiveData.enabled(), false)
        coreService?.stop()
        coreService = null
        toast?.destroy()
        toast = null
        super.onDestroy()
    }

    private fun removeNotification() {
        notification?.cancel()
        stopForeground(true)
    }

    /**
     * One DownloadNotification is reused, and id 991 is shared with the storage-error path in
     * initDownload, so that error notification replaces this one.
     */
    private fun showNotification() {
        if (notification == null) {
            notification = DownloadNotification(this)
        }
        startForeground(
            991, notification?.create(
                taskInfo?.title ?: "다운로드",
                fileInfo?.title ?: "다운로드 준비중"
            )
        )
    }

    /**
     * A null item is ignored. The new status is always saved, but a toast appears only for ERROR
     * with isToast true, defaulting to the file title plus a failure message.
     */
    private suspend fun updateFileInfoStatus(
        downloadItem: DownloadItem?,
        status: DownloadStatus,
        toastText: String? = null,
        isToast: Boolean = true,
    ) {
        downloadItem ?: return
        downloadItem.status = status
        downloadDao.update(downloadItem)
        if (isToast && status == DownloadStatus.ERROR) {
            toast?.show(
                toastText ?: (fileInfo?.title.orEmpty() + " 강의 다운로드 실패 하였습니다")
            )
        }
    }

    /**
     * Shows "[42%] title" for progress 42.9, since toInt truncates, or a failure prefix when the
     * item is in ERROR.
     */
    private fun updateNotification(downloadItem: DownloadItem) {
        notification?.update(
            taskInfo?.title ?: "다운로드",
            (if (downloadItem.status == DownloadStatus.ERROR) "[다운로드 실패] " else ("[" + downloadItem.progress
                .toInt() + "%] ")) + fileInfo?.title
        )
    }

    /**
     * Only an explicit length of 0 counts; an unknown length of -1 does not.
     */
    private fun isNoContent(httpURLConnection: HttpURLConnection): Boolean {
        return httpURLConnection.contentLength == 0
    }

    private fun isEnoughStorage(addedValue: Int): Boolean {
        return fileStore.hasFreeSpace(addedValue)
    }

    private fun isStorageAvailable(downloadItem: DownloadItem): Boolean {
        return fileStore.isStorageAvailable(downloadItem)
    }

    private fun isNetworkConnected(): Boolean {
        return fileStore.isNetworkConnected()
    }

    /**
     * Any status of 300 or more, redirects included, is treated as an error.
     */
    private fun isErrorResponse(httpURLConnection: HttpURLConnection): Boolean {
        return httpURLConnection.responseCode >= 300
    }

    /**
     * Copies the whole response body to the path fileStore gives for fileinfo, writing from offset
     * 0 with no Range header.
     */
    private fun writeResponseToFile(
        httpURLConnection: HttpURLConnection,
        fileinfo: FileInfo,
    ) {
        val filePath = fileStore.getFilePath(fileinfo)
        val buff = ByteArray(8192)
        val inputStream = httpURLConnection.inputStream
        val randomAccessFile = RandomAccessFile(File(filePath).also {
            if (!it.exists()) {
                it.createNewFile()
            }
        }, "rw")
        try {
            // Free space is checked before any byte is read; on failure the created file stays,
            // and both streams are closed in finally.
            if (!isEnoughStorage(httpURLConnection.contentLength)) {
                throw StorageException()
            }
            while (true) {
                val len = inputStream.read(buff)
                if (len == -1) break
                randomAccessFile.write(buff, 0, len)
            }
        } finally {
            randomAccessFile.close()
            inputStream.close()
        }
    }

    /**
     * Streams one item's response into its file, appending after the bytes already there, and
     * saves progress roughly once per second.
     */
    private suspend fun downloadFile(
        httpURLConnection: HttpURLConnection,
        downloadItem: DownloadItem,
    ) {
        val buff = ByteArray(8192)
        // filePath must be set; getDownloadFileInfo assigns it before this runs.
        val file = File(downloadItem.filePath!!)
        if (!file.exists()) {
            file.createNewFile()
        }
        // This is the same length openConnection used for the Range header, so it matches the
        // offset the server was asked to resume from.
        var current = file.length()
        var prevProgressTimeSec = 1
        val inputStream: InputStream
        // 응답 코드를 먼저 받아 둔다
        httpURLConnection.responseCode
        // A server that ignored the Range header sends the whole file from the start.
        if (httpURLConnection.responseCode == HttpURLConnection.HTTP_OK) {
            current = 0
        }
        // E.g. 400 bytes on disk and a 206 reply with contentLength 600 give total 1000. An
        // unknown length (-1) makes total current minus 1, which is why totalSize is clamped to 0
        // below.
        val total = (current + httpURLConnection.contentLength)
        // The checks run in this order, and each throws for initDownload to handle.
        if (isErrorResponse(httpURLConnection)) {
            throw ErrorResponseException()
        }
        if (isNoContent(httpURLConnection)) {
            throw NoContentException(downloadItem.filePath)
        }

        if (!isNetworkConnected()) {
            throw NetworkException(downloadItem.filePath)
        }

        if (!isStorageAvailable(downloadItem)) {
            throw StorageException()
        }

        // The item is marked DOWNLOADING and saved before any byte is read.
        downloadItem.apply {
            filePath = file.absolutePath
            status = DownloadStatus.DOWNLOADING
            totalSize = max(total, 0L)
        }
        downloadDao.update(downloadItem)

        inputStream = httpURLConnection.inputStream
        val randomAccessFile = RandomAccessFile(file, "rw")
        // New bytes go after the bytes kept, matching the Range offset when the server honours it.
        randomAccessFile.setLength(current)
        randomAccessFile.seek(current)
        try {
            var len = inputStream.read(buff)
            val sTime = System.currentTimeMillis()
            while (len != -1) {
                // Returns without onDownloadComplete. finally closes the streams and the item
                // stays DOWNLOADING, so a later run resumes from the file length.
                if (stopRequested) {
                    stopservice()
                    return
                } else {
                    current += len
                    // Integer division: 250 of 1000 bytes gives 25. A negative total gives a
                    // negative value, which is stored as 0 below.
                    val progress = current * 100 / total
                    val now = System.currentTimeMillis()
                    // 약 1초마다 진행 상태를 저장한다
                    if (now - sTime > (prevProgressTimeSec * 1000)) {
                        // If the stored row is gone or no longer DOWNLOADING, this download is
                        // dropped and initDownload moves to the next pending item.
                        if (downloadDao.findById(downloadItem.id!!)?.status == DownloadStatus.DOWNLOADING) {
                            downloadItem.progress = if (total < 0) 0f else progress.toFloat()
                            downloadItem.downloadedSize = current
                            downloadDao.update(downloadItem)

                            updateNotification(downloadItem)
                        } else {
                            randomAccessFile.close()
                            inputStream.close()
                            removeNotification()
                            initDownload()
                            return
                        }

                        prevProgressTimeSec += 1
                    }
                    randomAccessFile.write(buff, 0, len)
                    len = inputStream.read(buff)
                    // Any successful read clears the retry budget used in initDownload.
                    if (retryCount != 0) {
                        retryCount = 0
                    }
                }
            }
        } catch (ex: Exception) {
            if (!isStorageAvailable(downloadItem)) {
                throw StorageException()
            } else {
                throw ex
            }
        } finally {
            inputStream.close()
            randomAccessFile.close()
        }
        // Reached only when the stream returns -1.
        onDownloadComplete(downloadItem)
    }

    /**
     * Marks the item SUCCESS with downloadedSize equal to totalSize and saves it. For VOD items
     * fetchDownloadComplete may switch the status to ERROR, which suppresses the success toast. It
     * then moves on to the next item.
     */
    private suspend fun onDownloadComplete(downloadItem: DownloadItem) {
        downloadItem.apply {
            status = DownloadStatus.SUCCESS
            downloadedSize = totalSize
            progress = 100f
            completedAt = System.currentTimeMillis()
        }
        downloadDao.update(downloadItem)

        if (taskInfo?.mediaType != MediaType.VOD) {
            toast?.show(
                fileInfo?.title.toString() + " " + downloadItem.name + " (" + downloadItem.detail + ")" + " 강의 다운로드 완료 하였습니다"
            )
        } else {
            fetchDownloadComplete(downloadItem)
            if (downloadItem.status == DownloadStatus.SUCCESS) {
                toast?.show(
                    "${fileInfo?.title.orEmpty()} 강의 다운로드 완료 하였습니다"
                )
            }
        }
        initDownload()
    }

    /**
     * Runs recursively on the same coroutine: each finished, dropped, retried or failed item leads
     * back here until getDownloadFileInfo returns null.
     */
    private suspend fun initDownload() {

        val downloadItem = getDownloadFileInfo() ?: run {
            stopservice()
            return
        }

        try {
            ToastUtils.setValue(globalLiveData.enabled(), true)

            taskInfo = remoteApi.getTaskInfo(downloadItem.taskId)
            fileInfo = fileApi.getFileInfo(downloadItem.fileId)

            // Skipped when fileInfo is null or its url is blank; otherwise that body is written
            // before the item's own download.
            fileInfo?.let { fileinfo ->
                openConnection(fileinfo.url)?.run {
                    connect()
                    writeResponseToFile(this, fileinfo)
                }
            }

            // Passing filePath makes openConnection add a Range header, so an existing partial
            // file is resumed.
            openConnection(downloadItem.downloadUrl, downloadItem.filePath)?.run {
                connect()
                downloadFile(this, downloadItem)
            }
        } catch (e: Exception) {
            when (e) {
                is NoContentException -> {
                    onDownloadComplete(downloadItem)
                    return
                }
                is StorageException -> {
                    val canShow =
                        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    if (canShow) {

                        updateFileInfoStatus(
                            downloadItem,
                            DownloadStatus.ERROR,
                            "저장공간이 부족하여 다운로드를 중지합니다"
                        )
                    } else {
                        startForeground(
                            991, notification?.createError(
                                taskInfo?.title ?: "다운로드",
                                "저장공간이 부족하여 다운로드를 중지합니다"
                            )
                        )
                        updateFileInfoStatus(downloadItem, DownloadStatus.ERROR, isToast = false)
                    }
                }
                is SocketException, is ConnectException, is ProtocolException, is UnknownHostException -> {
                    zb.a_2.e("DownloadService").a("retryCount :  $retryCount")
                    if (retryCount >= retryDelays.size) {
                        stopservice()
                    } else {
                        delay(retryDelays[retryCount])
                        retryCount += 1
                        zb.a_2.e("DownloadService")
                            .a("DownloadService downloadableNetworkStatus : ${isdownloadable()}")

                        if (isdownloadable()) {
                            initDownload()
                        } else {
                            stopservice()
                        }
                    }
                    return
                }
                else -> {
                    // The item is marked ERROR, so getDownloadFileInfo skips it. Error responses,
                    // timeouts, other IOExceptions and NetworkException move on to the next item;
                    // any other exception stops the service.
                    val isNetworkError = when (e) {
                        is ErrorResponseException,
                        is SocketTimeoutException,
                        is IOException,
                        is NetworkException,
                        -> true
                        else -> false
                    }
                    updateFileInfoStatus(downloadItem, DownloadStatus.ERROR)

                    if (isNetworkError) {
                        initDownload()
                    } else {
                        stopservice()
                    }
                    return
                }
            }
            // Reached only after the StorageException branch.
            initDownload()
        }
    }

    /**
     * onDestroy does the rest of the teardown once stopSelf takes effect.
     */
    private fun stopservice() {
        removeNotification()
        stopSelf()
    }

    /**
     * Returns null for a null or blank URL and does not connect. With a path whose file exists, a
     * 400-byte file sends "bytes=400-", and an empty file sends "bytes=0-".
     */
    private fun openConnection(
        destUrl: String?,
        downloadPath: String? = null,
    ): HttpURLConnection? {
        if (destUrl.isNullOrBlank()) {
            return null
        } else {
            val url = URL(destUrl)
            val openConnection = url.openConnection() as HttpURLConnection
            if (downloadPath != null) {
                val downloadFile = File(downloadPath)
                if (downloadFile.exists()) {
                    openConnection.setRequestProperty("Range", "bytes=${downloadFile.length()}-")
                }
            }
            openConnection.connectTimeout = 30 * 1000
            openConnection.readTimeout = 30 * 1000
            return openConnection
        }
    }

    /**
     * Picks the first DOWNLOADING or WAIT item for downloadKey, after cleanUp. An existing file is
     * kept for resuming. Otherwise a new path and storage type are set on the item but not saved
     * here; downloadFile saves them.
     */
    private suspend fun getDownloadFileInfo(): DownloadItem? {
        downloadDao.cleanUp()

        val downloadinfo = downloadDao.findByKey(downloadKey)

        val item = downloadinfo.firstOrNull {
            it.status == DownloadStatus.DOWNLOADING || it.status == DownloadStatus.WAIT
        } ?: return null

        if (item.filePath != null && File(item.filePath!!).exists()) {
            return item
        }
        return item.apply {
            filePath = fileStore.createFilePath(this, remoteApi.getTaskInfo(taskId))
            storageType = storageTypeOf(fileStore.isExternalStorage())
        }
    }

    /**
     * Re-fetches the file and task info, and returns with the status still SUCCESS if either is
     * missing. A null response from coreService, or an unsuccessful one, marks the item ERROR.
     */
    private suspend fun fetchDownloadComplete(downloadItem: DownloadItem) {
        val filesList = fileApi.getFileInfo(downloadItem.fileId)
        val taskInfo = remoteApi.getTaskInfo(downloadItem.taskId)
        if (filesList == null || taskInfo == null) return
        val request = DownloadComplete.DownloadCompleteRequest(
            taskInfo.email.orEmpty(),
            filesList.fileKey.orEmpty(),
            downloadItem.deviceInfo?.deviceId.orEmpty(),
            taskInfo.taskKey.orEmpty()
        )
        val response: DownloadComplete.DownloadCompleteResponse =
            coreService?.requestDownloadComplete(request) ?: run {
                updateFileInfoStatus(downloadItem, DownloadStatus.ERROR)
                return
            }

        // Code "10" leaves the status SUCCESS, sends FORCE_LOGOUT and stops the service on the
        // main thread.
        when (response.code) {
            "10" -> {
                // 강제 로그아웃을 알리고 서비스를 종료한다
                withContext(Dispatchers.Main) {
                    globalLiveData.sendAction(ActionType.FORCE_LOGOUT)
                    stopservice()
                }
            }
            else -> {
                if (!response.isSuccess) {
                    updateFileInfoStatus(downloadItem, DownloadStatus.ERROR)
                }
            }
        }
    }

    private fun isdownloadable(): Boolean {
        return fileStore.isDownloadable()
    }

    /**
     * Published through globalLiveData; a STOP from serviceStateChange sets stopRequested.
     */
    enum class ServiceState {
        DOWNLOADING, STOP
    }

    companion object {
        /**
         * Waits in milliseconds, indexed by retryCount; its size of 4 caps consecutive retries.
         */
        private val retryDelays = arrayOf(1000L, 2000L, 3000L, 5000L)
    }
}
