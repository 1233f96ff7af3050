package kr.co.selrifen.httpapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import httpcore.BaseResponse
import kr.co.selrifen.httpapiraw.RawPlayIndexHit

object PlayIndexHitBinder : wb.a_2<Binder<*>> {
    override fun e(): Binder<*> = PlayIndexHitConverter

    private object PlayIndexHitConverter : RawResponseConverter<PlayIndexHitResponse, RawPlayIndexHit> {
        override fun createResponse(): PlayIndexHitResponse = PlayIndexHitResponse()

        override fun updateResponse(response: PlayIndexHitResponse, raw: RawPlayIndexHit): PlayIndexHitResponse =
            response.apply {
                resultCode = raw.resultCode
            }

        /**
         * A null resultCode also counts as failed; the flag is set here but never cleared.
         */
        override fun updateWithStatus(response: PlayIndexHitResponse, raw: RawPlayIndexHit): PlayIndexHitResponse =
            response.apply {
                // Any result code other than "0" marks the response as failed.
                if (raw.resultCode != "0") {
                    setFailed(true)
                }
                resultCode = raw.resultCode
            }
    }

    /**
     * Only indexId may be missing or null; the generated adapter throws for the other three
     * fields.
     */
    @JsonClass(generateAdapter = true)
    data class PlayIndexHit(
        @Json(name = "sbjtId") val sbjtId: String,
        @Json(name = "sbjtapplyId") val sbjtapplyId: String,
        @Json(name = "lessonId") val lessonId: String,
        @Json(name = "indexId") val indexId: String?
    )

    class PlayIndexHitResponse : BaseResponse() {
        var resultCode: String? = ""
    }

    /**
     * Starts empty and holds whatever list was last assigned.
     */
    object PlayIndexHitHolder {
        var items: List<PlayIndexHit> = emptyList()
    }
}
