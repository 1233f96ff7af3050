/*
 * Downloads MP3 lecture material for a hybrid request. It stores the subject id and index list in
 * SharedState, then fetches lecture info through the activity's network session. Success hands the
 * data to the DownloadSupporter's mp3LectureDownloadJob, result code "10" shows a force-logout
 * popup, and other failures show a toast. DownloadMp3Coroutine wraps the same call as a suspend
 * lambda and does not use its scope.
 */
package app.bridge2

import kr.co.selrifen.httpapi.LectureInfoMp3Binder.LectureInfoMp3Response
import api.response.RequestType
import api.response.SharedState
import app.download2.mp3LectureDownloadJob
import app.network.LectureInfoMp3Call
import org.koin.android.ext.android.getKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.httpapi.LectureInfoMp3Binder.LectureInfoMp3Request
import kr.co.selrifen.httpapiraw.LectureInfoMp3
import kr.co.selrifen.hybridfunction.DownloadMp3Function
import kr.co.selrifen.ui.download.util.DownloadSupporter
import types.TabType

suspend fun downloadMp3Coroutine(activity: BaseWebActivity, request: DownloadMp3Function.Request) {
    SharedState.cookie = request.subjectId
    SharedState.pendingItems = request.indexIdList
    // With no session nothing is requested, but SharedState has already been overwritten by the
    // two lines above.
    val session = activity.getNetworkSession() ?: return
    @Suppress("UNCHECKED_CAST")
    val binder = LectureInfoMp3Request(SharedState.cookie, SharedState.pendingItems as List<String>)
    val response = session.executeSafely(
        RequestType.ITEM_DETAILS,
        "fetchLectureInfoMp3",
        LectureInfoMp3Call(session, binder)
    ) as LectureInfoMp3Response? ?: return
    // Result code "10" means the session is no longer valid
    if (response.resultCode == "10") {
        activity.viewModel?.showPopup(TabType.FORCE_LOGOUT, true)
        return
    }
    if (response.isOk) {
        val data = response.data as LectureInfoMp3? ?: return
        val supporter = activity.getKoin().get<DownloadSupporter>()
        // The job is launched in the supporter's scope, so this function returns without waiting
        // for the download.
        supporter.launch { supporter.mp3LectureDownloadJob(data) }
    } else {
        appui.showToast(activity.toastHelper, "다운로드가 실패 하였습니다.", 6)
    }
}

class DownloadMp3Coroutine(
    private val activity: BaseWebActivity,
    private val request: DownloadMp3Function.Request,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downloadMp3Coroutine(activity, request)
}
