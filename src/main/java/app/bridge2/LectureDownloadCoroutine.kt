/*
 * Fetches lecture download information and either starts the download, forces a logout popup, or
 * shows an error toast. The request's subject, apply ID and quality are written to the shared
 * ApiParams object before LectureInfoDownloadCall is made on the activity's network session. A
 * missing session, a null response or missing lecture info ends the method with no visible effect.
 * The download itself runs in DownloadSupporter's own coroutine scope, so run returns without
 * waiting for it to finish.
 */
package app.bridge2

import api.response.ApiParams
import api.response.DownloadLectureResponse
import api.response.RequestType
import app.network.LectureInfoDownloadCall
import app.download2.vodLectureDownloadJob
import appui.ToastHelper
import org.koin.android.ext.android.getKoin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.selrifen.BaseWebActivity
import kr.co.selrifen.hybridfunction.DownloadFunction
import kr.co.selrifen.httpapiraw.LectureInfoDownload
import kr.co.selrifen.ui.download.util.DownloadSupporter
import types.TabType

class LectureDownloadCoroutine(
    private val activity: BaseWebActivity,
    private val request: DownloadFunction.Request,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // These values go into global ApiParams, so concurrent requests can overwrite one
        // another's values before the call is made.
        ApiParams.subjectId = request.subjectId
        ApiParams.subjectApplyId = request.subjectApplyId
        ApiParams.quality = request.quality

        val scope = activity.getNetworkSession()
        if (scope != null) {
            val response = scope.executeSafely(
                requestType = RequestType.LIST_ITEMS,
                tag = "fetchLectureInfoDownload",
                call = LectureInfoDownloadCall(scope),
            ) as DownloadLectureResponse?
            if (response != null) {
                when {
                    // Result code "10" is checked before isOk, so it forces the logout popup
                    // whatever isOk would report.
                    response.resultCode == "10" -> {
                        activity.viewModel?.showPopup(TabType.FORCE_LOGOUT, true)
                    }

                    response.isOk() -> {
                        val lectureInfo = response.lectureInfo as LectureInfoDownload?
                        if (lectureInfo != null) {
                            val downloadSupporter =
                                activity.getKoin().get<DownloadSupporter>()
                            val lessonIdList = request.lessonIdList
                            // The launch uses DownloadSupporter as the scope, so the download's
                            // lifetime is tied to that object rather than to this coroutine.
                            downloadSupporter.launch {
                                downloadSupporter.vodLectureDownloadJob(
                                    lectureInfo,
                                    lessonIdList,
                                )
                            }
                        }
                    }

                    else -> {
                        // Any response that is neither code "10" nor OK reaches this toast.
                        ToastHelper.error(
                            activity.toastHelper,
                            "다운로드가 실패 하였습니다.",
                            6,
                        )
                    }
                }
            }
        }
    }
}
