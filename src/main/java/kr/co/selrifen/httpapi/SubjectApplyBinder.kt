/*
 * Converts a raw subject-apply reply into a SubjectApplyResponse through the converter that
 * binder() returns. fillData copies the result code and the apply id, and checkResult sets blocked
 * for any code but "0". SubjectApplyRequest is the Moshi body naming the subject, and
 * SubjectApplyHolder keeps one.
 */
package kr.co.selrifen.httpapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.response.ResponseBase
import kr.co.selrifen.httpapiraw.RawSubjectApply

object SubjectApplyBinder : BinderProvider {
    override fun binder(): Binder = SubjectApplyConverter

    private object SubjectApplyConverter : RawResponseConverter<SubjectApplyResponse, RawSubjectApply> {
        override fun newResponse(): SubjectApplyResponse = SubjectApplyResponse()

        override fun fillData(response: SubjectApplyResponse, raw: RawSubjectApply): SubjectApplyResponse =
            response.apply {
                resultCode = raw.resultCd
                // message receives raw.applyId, so after fillData it holds the apply id rather
                // than message text.
                message = raw.applyId
            }

        /**
         * Only fillData copies message; here it keeps whatever it already held. A null
         * resultCode also marks it blocked.
         */
        override fun checkResult(response: SubjectApplyResponse, raw: RawSubjectApply): SubjectApplyResponse =
            response.apply {
                // Any result code other than "0" marks the response as blocked.
                if (raw.resultCd != "0") {
                    blocked = true
                }
                resultCode = raw.resultCd
            }
    }

    class SubjectApplyResponse : ResponseBase() {
        var resultCode: String? = ""
        var message: String? = ""
    }

    object SubjectApplyHolder {
        /**
         * Starts with an empty sbjtId. Because the request is an immutable data class, callers
         * replace the whole object to change it.
         */
        var request: SubjectApplyRequest = SubjectApplyRequest("")
    }

    @JsonClass(generateAdapter = true)
    data class SubjectApplyRequest(
        @Json(name = "sbjtId") val sbjtId: String
    )
}
