/*
 * Coordinates offline lesson downloads and playback of downloaded lessons. Each instance registers
 * itself for connectivity broadcasts when built, and those broadcasts, later downloadEvent
 * emissions and direct calls all pass through startDownloadsIfEnabled or resumeDownloads. These
 * queue the unique WorkManager job only when isDownloading reports nothing in progress. Download
 * state is shared through PopupViewModel.downloadStatus: startDownload sets it to DOWNLOADING, and
 * isDownloading sets it to STOP after failed or cancelled work. Playback looks up a stored
 * FileInfo, builds a MediaInfo list from every record of the subject, takes the resume position
 * from the server when online, and opens PlayerActivity.
 */
package kr.co.selrifen.ui.download.util

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.bridge2.PopupViewModel
import app.database.AppComponent
import app.database.IndexRepository
import app.db.entity.FileInfo
import app.db.entity.FileSelection
import app.db.entity.IndexInfo2 as IndexInfo
import app.download2.DownloadFileManager
import app.download2.DownloadState
import app.login.LoginViewModel
import media.IndexInfo2
import media.MediaInfo
import app.network.NetworkSession
import constant.DownloadQuality
import app.sync.EntrySyncer
import app.sync.LocalDataSource
import appui.DialogResult
import appui.setValueIfChanged
import appui.showDialogWithDefaults
import api.response.ApiParams
import api.response.RequestType
import app.network.LessonInfoCall
import kr.co.selrifen.httpapi.LessonInfoBinder
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.hybridfunction.OpenPlayerFunction
import kr.co.selrifen.ui.download.worker.DownloadWorker
import kr.co.selrifen.ui.player.PlayerActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import com.alrelix.android.ebs.R

/**
 * Acts at once as a receiver, a Koin lookup point and a coroutine scope whose coroutines share one
 * job.
 */
class DownloadSupporter : BroadcastReceiver(), KoinComponent, CoroutineScope {

    /**
     * The getter reads job only when a coroutine is launched, after construction has finished, so
     * job is always initialised. SupervisorJob keeps one failing launch from cancelling the
     * others.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private val job = SupervisorJob()
    /**
     * Makes sure syncDownloads adds its observeForever observer only once per instance, so
     * repeated syncs don't stack observers.
     */
    private var downloadEventObserved = false
    /**
     * Every dependency is looked up through Koin on its first .value; appLazy is forced right away
     * by init.
     */
    private val appLazy = lazy { get<Application>() }
    private val popupLazy = lazy { get<PopupViewModel>() }
    @JvmField val fileManager = lazy { get<DownloadFileManager>() }
    private val networkSessionLazy = lazy { get<NetworkSession>() }
    val appComponentLazy = lazy { get<AppComponent>() }

    init {
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // The registration uses the Application, not a short-lived Context.
        appLazy.value.registerReceiver(this, filter)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The intent is not inspected, so every connectivity broadcast, whether connecting or
        // disconnecting, retries the start checks.
        startDownloadsIfEnabled()
    }

    /**
     * Returns true only when a stored row matches the saved user, lesson and quality. A null
     * fileInfo or no saved user gives false without a query.
     */
    suspend fun hasFile(fileInfo: FileInfo?): Boolean {
        val settings = loadSettingsRepository()
        val userId = get<LoginViewModel>().savedIdLive.value as String?
        val dbFileInfo = if (fileInfo != null && userId != null) {
            // With both fileInfo and userId present, lessonUniqueId and quality must be non-null or this
            // throws.
            settings.database.getFileInfo(userId, fileInfo.lessonUniqueId!!, fileInfo.quality!!)
        } else null
        return dbFileInfo != null
    }

    /**
     * Same check as hasFile, but the stored row is matched by fileUniqueId instead of lesson and
     * quality.
     */
    suspend fun hasFileWithContentId(fileInfo: FileInfo?): Boolean {
        val settings = loadSettingsRepository()
        val userId = get<LoginViewModel>().savedIdLive.value as String?
        val dbFileInfo = if (fileInfo != null && userId != null) {
            // fileUniqueId must be non-null when fileInfo and userId are present.
            settings.database.getFileInfoByContentId(userId, fileInfo.fileUniqueId!!)
        } else null
        return dbFileInfo != null
    }

    fun startDownloadsIfEnabled() {
        // Nothing starts while the popup is busy or downloads are not allowed; a null
        // login state counts as logged out.
        if (popupLazy.value.isBusy.value != true && fileManager.value.isDownloadAllowed()) {
            // The value of userIdLive is read as the Boolean auto-download switch.
            val autoDownload = get<LoginViewModel>().userIdLive.value as Boolean? ?: false
            if (autoDownload) {
                // Runs on the IO scope because isDownloading blocks on a WorkManager future and
                // then on Dispatchers.Main, which must not happen on the main thread.
                launch { resumeDownloads() }
            }
        }
    }

    /**
     * Queues the download worker as the one unique "DownloadWorker" work; while it runs, a new call
     * leaves it be, and it takes the newly recorded files from the queue itself. The state goes to
     * DOWNLOADING first, or the worker's stop observer would take a STOP left from before.
     */
    fun startDownload() {
        popupLazy.value.downloadStatus.postValue(DownloadState.DOWNLOADING)
        val request = OneTimeWorkRequestBuilder<DownloadWorker>().addTag(DOWNLOAD_FILE_TAG).build()
        // The tag on the request is what isDownloading queries, so both must use
        // DOWNLOAD_FILE_TAG.
        WorkManager.getInstance(appLazy.value).enqueueUniqueWork("DownloadWorker", ExistingWorkPolicy.KEEP, request)
    }

    /** Starts the worker again for what is left in the queue, unless it is already at work. */
    fun resumeDownloads() {
        // isDownloading also counts a DOWNLOADING state, so the worker is queued again only once
        // the state has left DOWNLOADING, for example after failed or cancelled work set it to
        // STOP.
        if (!isDownloading()) {
            startDownload()
        }
    }

    /**
     * Unlike startDownloadsIfEnabled, this does not check the popup, the download permission or
     * the auto-download switch.
     */
    fun startDownloads() {
        launch { resumeDownloads() }
    }

    suspend fun syncDownloads() {
        val repo = get<IndexRepository>()
        // The rows are read and written off the main thread (Room refuses the main thread).
        withContext(Dispatchers.IO) {
        repo.refreshAll()
        repo.refreshAllChecked()
        }

        // Runs after both refreshes have finished, so the start check sees the refreshed rows.
        startDownloadsIfEnabled()
        // After the first attempt, every later downloadEvent emission retries starting downloads.
        if (!downloadEventObserved) {
            downloadEventObserved = true
            // LiveData allows observeForever only on the main thread, so syncDownloads must be
            // called from the main thread.
            popupLazy.value.downloadEvent.observeForever {
                startDownloadsIfEnabled()
            }
        }
    }

    fun loadSettingsRepository(): LocalDataSource {
        return appComponentLazy.value.getSettingsRepository()
    }

    /**
     * Returns a resume position in milliseconds. Offline, or when the response is not OK,
     * defaultNetworkTimeMillis comes back unchanged.
     */
    suspend fun fetchLessonDuration(
        activity: BaseWebActivity,
        subjectUniqueId: String,
        quality: String,
        lessonId: String,
        defaultNetworkTimeMillis: Long
    ): Long {
        var networkTimeMillis = defaultNetworkTimeMillis

        // Without a network connection the given position is kept.
        val isOnline = withContext(Dispatchers.IO) {
            val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.activeNetwork != null
        }
        if (!isOnline) return networkTimeMillis

        val ns = networkSessionLazy.value
        // The request parameters are passed through global ApiParams fields rather than as
        // arguments.
        ApiParams.lessonInfoQuality = quality
        ApiParams.lessonInfoCourseId = subjectUniqueId
        ApiParams.lessonInfoLessonId = lessonId
        // The cast throws if executeSafely returns any other type.
        val response = ns.executeSafely(RequestType.LESSON_INFO, "fetchLessonInfo", LessonInfoCall(ns)) as LessonInfoBinder.LessonInfoResponse

        if (response.isOk()) {
            val lessonInfo = response.lessonInfo
            // Seconds become milliseconds, so a lastPosition of 95 gives 95000. An OK response
            // with no lessonInfo or no lastPosition gives 0, not the default.
            networkTimeMillis = lessonInfo?.lastPosition?.toLong()?.let { it * 1000 } ?: 0
        }

        return networkTimeMillis
    }

    fun loadSyncManager(): EntrySyncer {
        return appComponentLazy.value.getSyncManager()
    }

    /**
     * Blocks the calling thread on the WorkManager query. Example: tags [SUCCEEDED, FAILED] with
     * state DOWNLOADING set the state to STOP and return false. [RUNNING, FAILED] also set STOP
     * but return true.
     */
    fun isDownloading(): Boolean {
        val app = appLazy.value
        val statusList = WorkManager.getInstance(app).getWorkInfosByTag(DOWNLOAD_FILE_TAG).get()

        val downloadProgress = statusList.any { statusInfo ->
            statusInfo.state == WorkInfo.State.RUNNING || statusInfo.state == WorkInfo.State.ENQUEUED
        }

        val popupLiveData = popupLazy.value
        if (statusList.isNotEmpty()) {
            val hasFailedOrCancelled = statusList.any { statusInfo ->
                statusInfo.state == WorkInfo.State.FAILED || statusInfo.state == WorkInfo.State.CANCELLED
            }
            if (hasFailedOrCancelled) {
                // The value is set synchronously on Main, so the read of downloadStatus below
                // already sees STOP.
                runBlocking(Dispatchers.Main) { popupLiveData.downloadStatus.setValueIfChanged(DownloadState.STOP) }
            }
        }

        // Busy while work is running or queued, or while the state still says downloading.
        return downloadProgress || (popupLiveData.downloadStatus.value == DownloadState.DOWNLOADING)
    }

    /**
     * Returns false only when the subject entry is missing; otherwise it starts the player and
     * returns true.
     */
    suspend fun playFile(
        activity: BaseWebActivity,
        playFile: FileInfo,
        isReStartPlay: Boolean
    ): Boolean {
        // 전체 파일리스트
        val allFileList = appComponentLazy.value.getDownloadManager().filterRecords(playFile.subjectId)

        var replayTime = 0L
        val selectedSubject = loadSyncManager().loadEntry(playFile.subjectId) ?: return false

        val fileList = mutableListOf<MediaInfo>()
        allFileList.forEach { fileInfoWithLessonInfo: FileSelection ->
            val pi = fileInfoWithLessonInfo.lesson!!
            // Every record of the subject must have a lesson and a pickable file, or the !!
            // throws.
            var playInfo = fileInfoWithLessonInfo.pickBestFile()!!

            if (pi.lessonUniqueId == playFile.lessonUniqueId) {
                // Only the requested lesson takes its local resume time from the first extra file.
                val playHistory = fileInfoWithLessonInfo.extraFiles.firstOrNull()
                replayTime = playHistory?.lastPlayedTime ?: 0L
                // lessonTime is in seconds. With lessonTime 600, a stored 600000 ms counts as
                // finished and playback starts at 0.
                if (replayTime >= pi.lessonTime * 1000) {
                    replayTime = 0L
                }
                // The requested file replaces the best pick, so the quality the caller chose is
                // the one played.
                playInfo = playFile
            }

            // 챕터 리스트
            val indexList = mutableListOf<IndexInfo2>()
            var x = 0
            // Chapters are numbered from "1" in list order, and positions go from seconds to
            // milliseconds. For example, positions 0 and 120 give (0, "1") and (120000, "2").
            fileInfoWithLessonInfo.pendingFiles.forEach { indexInfo: IndexInfo ->
                x++
                indexList.add(
                    IndexInfo2(
                        (indexInfo.position ?: 0) * 1000L,
                        x.toString(),
                        indexInfo.title ?: ""
                    )
                )
            }

            // Missing values fall back to defaults: "Untitled" as the name, today's date in
            // yyyy-MM-dd and "500K" as the quality code.
            fileList.add(
                MediaInfo(
                    0,
                    playInfo.localPath ?: "",
                    fileManager.value.buildFilePath(pi),
                    pi.lessonName ?: "Untitled",
                    pi.subjectOpenDate
                        ?: SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()),
                    ((pi.lessonTime) * 1000),
                    indexList,
                    fileInfoWithLessonInfo.extraFiles.firstOrNull()?.lastPlayedTime ?: 0L,
                    pi.subjectId?.toString() ?: "",
                    playInfo.quality == DownloadQuality.MP3,
                    pi.lessonUniqueId ?: "",
                    playInfo.quality?.code ?: "500K",
                    0L, false, "", null
                )
            )
        }

        // When online with an OK response, the server position replaces the local replayTime; the
        // local value only serves as the fallback.
        var replayPosition = fetchLessonDuration(
            activity,
            selectedSubject.subjectUniqueId ?: "",
            playFile.quality?.code ?: "500K",
            playFile.lessonUniqueId ?: "lessonId",
            replayTime
        )

        // The resume dialog is shown only on a restart with a nonzero position; choosing CANCEL
        // starts the lesson from the beginning.
        if (isReStartPlay && replayPosition != 0L) {
            activity.getString(R.string.dialog_replay_message).let { message ->
                activity.getString(R.string.dialog_replay_right_btn).let { rightButtonText ->
                    activity.getString(R.string.dialog_replay_left_btn).let { leftButton ->
                        val result = activity.showDialogWithDefaults(message,rightButtonText,leftButton,)
                        if (result == DialogResult.CANCEL) {
                            replayPosition = 0L
                        }
                    }
                }
            }
        }

        // 플레이어 실행
        PlayerActivity.startPlayer(
            activity,
            selectedSubject.subjectName ?: "Subject",
            selectedSubject.subjectApplyId ?: "",
            selectedSubject.subjectUniqueId ?: "",
            playFile.lessonUniqueId ?: "lessonId",
            replayPosition,
            false,
            fileList
        )
        return true
    }

    /**
     * Returns false when there is no lessonId, no saved user, an unparsable quality or no stored
     * row. Otherwise it plays the file without the resume dialog.
     */
    suspend fun tryPlayDownloaded(
        activity: BaseWebActivity,
        request: OpenPlayerFunction.Request
    ): Boolean {
        val userId = get<LoginViewModel>().savedIdLive.value as String?
        val lessonId = request.lessonId
        val parsedQuality = DownloadQuality.parse(request.quality)
        val settings = loadSettingsRepository()

        val playFile = if (lessonId != null) {
            if (userId != null) {
                if (parsedQuality != null) {
                    settings.database.getFileInfo(userId, lessonId, parsedQuality)
                } else null
            } else null
        } else null

        if (playFile == null) {
            return false
        }

        return this.playFile(activity, playFile, false)
    }

    companion object {
        /**
         * Shared by startDownload, which tags the work, and isDownloading, which looks it up.
         */
        const val DOWNLOAD_FILE_TAG = "DOWNLOAD_FILE_TAG"
        const val DOWNLOAD_FLAG = 0
    }
}
