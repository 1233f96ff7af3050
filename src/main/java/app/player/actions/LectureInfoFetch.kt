/*
 * Checks lecture test status for the activity's lecture through its network session and acts on
 * the result. Request fields are written into the shared LectureTestParams object before the call
 * is built. Error, failure or loading results lead either to a forced logout popup or to an error
 * dialog. A success result issues the same request again and passes that second response to the
 * callback. A null response or a result with none of these flags does nothing.
 */
package app.player.actions

import app.network.LectureTestCheckCall
import api.response.RequestType
import types.TabType
import app.bridge2.LoginUrls
import kr.co.selrifen.ui.player.PlayerActivity
import api.response.LectureTestParams
import api.response.ResultResponse

class LectureInfoFetch(
    private val activity: PlayerActivity,
    private val subjectId: String,
    private val isFreeLecture: Boolean,
    private val callback: (ResultResponse?) -> Unit
) {

    suspend fun run() {
        // Set params from activity.lectureInfo
        LectureTestParams.lessonId = activity.lectureInfo?.id ?: ""
        LectureTestParams.applyId = activity.lectureInfo?.applyId ?: ""
        LectureTestParams.subjectId = subjectId
        LectureTestParams.freeFlag = if (isFreeLecture) "F" else "T"

        // Returning here leaves LectureTestParams already updated and the callback never called.
        val session = activity.networkSession ?: return

        val response = session.executeSafely(
            RequestType.LECTURE_TEST_CHECK,
            "fetchLectureInfo",
            LectureTestCheckCall(session, LectureTestParams)
        ) as ResultResponse?

        // 1. isError || isFailure || isLoading → error handling
        if (response?.isError == true || response?.isFailure == true || response?.isLoading == true) {
            // Result code "10" for a signed-in user → force logout
            if (response?.message2 == "10" &&
                activity.sessionStore?.userIdLive?.value == true) {
                activity.playerController?.pausePlayback()
                // Marking the activity released makes the generic error branch skip its dialog on
                // any later run.
                activity.isReleased = true
                activity.viewModel?.showPopup(TabType.FORCE_LOGOUT, true, LoginUrls.buildLoginUrlDefaults())
                return
            }
            // Generic error — show dialog
            if (!activity.isFinishing && !activity.isDestroyed && !activity.isReleased) {
                activity.playerController?.pausePlayback()
                // Dialog creation is posted to the UI thread; the negative button finishes the
                // activity and the positive button does nothing.
                activity.runOnUiThread {
                    activity.getPlayerDialog().build(
                        context = activity,
                        positive = {  },
                        negative = { dialog ->
                            activity.finish()
                            dialog.dismiss()
                        },
                        condition = 2
                    )?.show()
                }
            }
            return
        }

        // 2. isSuccess → request again and hand the result to the callback
        if (response?.isSuccess == true) {
            // The session is read again instead of reusing session; if it is gone by now, the
            // callback receives null.
            val freshSession = activity.networkSession
            val freshResponse = if (freshSession != null) {
                freshSession.executeSafely(
                    RequestType.LECTURE_TEST_CHECK,
                    "fetchLectureInfo",
                    LectureTestCheckCall(freshSession, LectureTestParams)
                ) as ResultResponse?
            } else {
                null
            }
            callback(freshResponse)
            return
        }
    }
}
