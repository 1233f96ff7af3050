/*
 * Turns a raw index-hit reply into a PlayIndexHitResponse through the private converter that
 * binder() returns. Its fillData copies the result code, and its checkResult also sets blocked
 * when that code is not "0". PlayIndexHit models one index hit for Moshi, and PlayIndexHitHolder
 * keeps a shared list of them.
 */
package kr.co.selrifen.httpapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.response.ResponseBase
import kr.co.selrifen.httpapiraw.RawPlayIndexHit

object PlayIndexHitBinder : BinderProvider {
    override fun binder(): Binder = PlayIndexHitConverter

    private object PlayIndexHitConverter : RawResponseConverter<PlayIndexHitResponse, RawPlayIndexHit> {
        override fun newResponse(): PlayIndexHitResponse = PlayIndexHitResponse()

        override fun fillData(response: PlayIndexHitResponse, raw: RawPlayIndexHit): PlayIndexHitResponse =
            response.apply {
                resultCode = raw.resultCd
            }

        /**
         * A null resultCode also counts as blocked; the flag is set here but never cleared.
         */
        override fun checkResult(response: PlayIndexHitResponse, raw: RawPlayIndexHit): PlayIndexHitResponse =
            response.apply {
                // Any result code other than "0" marks the response as blocked.
                if (raw.resultCd != "0") {
                    blocked = true
                }
                resultCode = raw.resultCd
            }
    }

    /**
     * Only indexId may be missing or null. The generated adapter rejects JSON that lacks sbjtId,
     * sbjtapplyId or lessonId.
     */
    @JsonClass(generateAdapter = true)
    data class PlayIndexHit(
        @Json(name = "sbjtId") val sbjtId: String,
        @Json(name = "sbjtapplyId") val sbjtapplyId: String,
        @Json(name = "lessonId") val lessonId: String,
        @Json(name = "indexId") val indexId: String?
    )

    class PlayIndexHitResponse : ResponseBase() {
        var resultCode: String? = ""
    }

    object PlayIndexHitHolder {
        /**
         * Starts empty. Because items is a read-only List, callers replace the whole list rather
         * than adding to it.
         */
        var items: List<PlayIndexHit> = emptyList()
    }
}
