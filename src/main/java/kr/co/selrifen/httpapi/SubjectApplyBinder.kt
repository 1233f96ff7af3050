package kr.co.selrifen.httpapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import httpcore.BaseResponse
import kr.co.selrifen.httpapiraw.RawSubjectApply

object SubjectApplyBinder : wb.a_2<Binder<*>> {
    override fun e(): Binder<*> = SubjectApplyConverter

    private object SubjectApplyConverter : RawResponseConverter<SubjectApplyResponse, RawSubjectApply> {
        override fun createResponse(): SubjectApplyResponse = SubjectApplyResponse()

        override fun updateResponse(response: SubjectApplyResponse, raw: RawSubjectApply): SubjectApplyResponse =
            response.apply {
                resultCode = raw.resultCode
                message = raw.message
            }

        /**
         * Only updateResponse copies message; here it keeps whatever it already held. A null
         * resultCode also marks failure.
         */
        override fun updateWithStatus(response: SubjectApplyResponse, raw: RawSubjectApply): SubjectApplyResponse =
            response.apply {
                // Any result code other than "0" marks the response as failed.
                if (raw.resultCode != "0") {
                    setFailed(true)
                }
                resultCode = raw.resultCode
            }
    }

    class SubjectApplyResponse : BaseResponse() {
        var resultCode: String? = ""
        var message: String? = ""
    }

    /**
     * Never null; the initial request carries an empty sbjtId.
     */
    object SubjectApplyHolder {
        var request: SubjectApplyRequest = SubjectApplyRequest("")
    }

    /**
     * The generated adapter rejects a missing or null sbjtId.
     */
    @JsonClass(generateAdapter = true)
    data class SubjectApplyRequest(
        @Json(name = "sbjtId") val sbjtId: String
    )
}
