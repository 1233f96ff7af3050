/*
 * Resolves a request id for an apply id and reports it through the callback. A blank apply id
 * short-circuits with an empty string. Otherwise the id goes into the shared ApiParams before the
 * request runs. An error shows an offline dialog. Failure or loading forces logout for a signed-in
 * user on result code "10" and shows a service-unavailable message otherwise. Success passes
 * requestId, or "" when it is null. With no session or no response, the callback is not called.
 */
package app.player.actions

import kr.co.selrifen.httpapi.SubjectApplyIdBinder
import app.network.RequestSubjectApplyIdCall
import api.response.RequestType
import types.TabType
import app.bridge2.LoginUrls
import api.response.ApiParams
import kr.co.selrifen.ui.player.PlayerActivity

class SubjectApplyIdFetch(
    private val applyId: String,
    private val callback: (String?) -> Unit,
    private val activity: PlayerActivity
) {

    suspend fun run() {
        // A blank id skips the request
        if (applyId.isBlank()) {
            callback("")
            return
        }

        val session = activity.networkSession ?: return

        // The request reads the id from ApiParams
        ApiParams.applyId = applyId

        val response = session.executeSafely(
            RequestType.SUBJECT_APPLY_ID,
            "fetchRequestSubjectApplyId",
            RequestSubjectApplyIdCall(session)
        ) as SubjectApplyIdBinder.SubjectApplyIdResponse?

        if (response == null) return

        // isError → showOfflineDialog()
        if (response.isError) {
            activity.showOfflineDialog()
            return
        }

        // isFailure || isLoading → error handling
        if (response.isFailure || response.isLoading) {
            // resultCode "10" for a signed-in user → force logout
            if (response.resultCode == "10" && activity.sessionStore?.userIdLive?.value == true) {
                activity.playerController?.pausePlayback()
                activity.isReleased = true
                activity.viewModel?.showPopup(
                    TabType.FORCE_LOGOUT,
                    true,
                    LoginUrls.buildLoginUrlDefaults()
                )
                return
            }
            // Generic error dialog
            activity.showServiceUnavailable()
            return
        }

        // isSuccess → callback(response.requestId)
        if (response.isSuccess) {
            callback(response.requestId ?: "")
        }
    }
}
