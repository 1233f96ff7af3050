/*
 * Reports an index entry picked during playback. A PlayIndexHit built from the activity's subject
 * ids, the media id and the title replaces the shared PlayIndexHitParams list. That list is then
 * sent through the network session. launchIn starts run() in a caller-supplied scope, and
 * resultCallback receives the response's OK flag.
 */
package app.player.actions

import api.response.PlayIndexHitParams
import kr.co.selrifen.httpapi.PlayIndexHitBinder.PlayIndexHitResponse
import api.response.RequestType
import app.bridge2.LoginUrls
import app.network.PlayIndexHitCall
import types.TabType
import kr.co.selrifen.httpapi.PlayIndexHitBinder.PlayIndexHit
import kr.co.selrifen.ui.player.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class PlayIndexHitReporter(
    private val activity: PlayerActivity,
    private val mediaId: String,
    private val title: String,
    private val resultCallback: (Boolean) -> Unit
) {
    /** Runs the report in the given scope and context (the index list's selection). */
    fun launchIn(scope: CoroutineScope, context: CoroutineContext) = scope.launch(context) { run() }

    suspend fun run() {
        activity.setOverlayVisible(true)
        // The list is replaced rather than appended, so each report sends one entry.
        PlayIndexHitParams.hitList = listOf(PlayIndexHit(activity.subjectId, activity.subjectApplyId, mediaId, title))

        // With no session or a null response, nothing further happens and resultCallback is not
        // invoked.
        val session = activity.networkSession ?: return
        val response = session.executeSafely(
            requestType = RequestType.PLAY_INDEX_HIT,
            tag = "fetchPlayIndexHit",
            call = PlayIndexHitCall(session)
        ) as PlayIndexHitResponse?

        if (response != null) {
            //로그인 상태에서 강제 로그아웃 코드를 받으면 재생을 멈추고 팝업 표시
            if (response.isError && response.resultCode == "10") {
                val isLoggedIn = activity.sessionStore?.userIdLive?.value == true
                // In this case the method returns without hiding the overlay or calling
                // resultCallback.
                if (isLoggedIn) {
                    activity.playerController?.pausePlayback()
                    activity.isReleased = true
                    activity.viewModel?.showPopup(
                        TabType.FORCE_LOGOUT,
                        true,
                        LoginUrls.buildLoginUrl(
                        )
                    )

                    return
                }
            }

            activity.setOverlayVisible(false)
            resultCallback.invoke(response.isOk())
        }
    }
}
