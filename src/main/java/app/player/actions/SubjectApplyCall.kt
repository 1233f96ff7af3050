/*
 * Requests a subject application through the activity's network session and hands the response to
 * the callback. The subjectApplyId is placed in the shared SubjectApplyRequestHolder first.
 */
package app.player.actions

import app.network.FetchSubjectApplyCall
import api.response.RequestType
import kr.co.selrifen.httpapi.SubjectApplyBinder.SubjectApplyRequest
import kr.co.selrifen.ui.player.PlayerActivity
import api.response.SubjectApplyRequestHolder
import kr.co.selrifen.httpapi.SubjectApplyBinder.SubjectApplyResponse

class SubjectApplyCall(
    private val activity: PlayerActivity,
    private val callback: (SubjectApplyResponse?) -> Unit,
    private val subjectApplyId: String
) {

    suspend fun run() {
        val session = activity.networkSession

        val response = if (session != null) {
            // The request body is read from SubjectApplyRequestHolder
            SubjectApplyRequestHolder.emptyRequest = SubjectApplyRequest(subjectApplyId)
            // The holder is assigned just before this call so the request uses this
            // subjectApplyId. executeSafely's result stays untyped until it is cast for the
            // callback.
            session.executeSafely(
                RequestType.SUBJECT_APPLY,
                "fetchSubjectApply",
                FetchSubjectApplyCall(session)
            )
        } else {
            null
        }

        // The callback also runs without a session, then with null
        callback(response as SubjectApplyResponse?)
    }
}
