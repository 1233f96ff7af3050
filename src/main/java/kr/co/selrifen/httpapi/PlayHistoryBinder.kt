/*
 * Adapts a raw play-history reply into a PlayHistoryResponse through the private converter that
 * binder() returns. newResponse makes an empty response, and fillData copies the result code.
 * checkResult also copies the code and sets blocked for any code but "0". PlayHistory is the Moshi
 * model of one play record, and PlayHistoryHolder keeps a list of them in a process-wide
 * singleton.
 */
package kr.co.selrifen.httpapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import api.response.ResponseBase
import kr.co.selrifen.httpapiraw.RawPlayHistory

object PlayHistoryBinder : BinderProvider {
    override fun binder(): Binder = PlayHistoryConverter

    private object PlayHistoryConverter : RawResponseConverter<PlayHistoryResponse, RawPlayHistory> {
        override fun newResponse(): PlayHistoryResponse = PlayHistoryResponse()

        /**
         * Copies the code without touching the blocked flag; only checkResult judges success.
         */
        override fun fillData(response: PlayHistoryResponse, raw: RawPlayHistory): PlayHistoryResponse =
            response.apply {
                resultCode = raw.resultCd
            }

        /**
         * Both steps assign resultCode the same way, so their order does not change it. For
         * example, resultCd "1" ends with blocked true and resultCode "1".
         */
        override fun checkResult(response: PlayHistoryResponse, raw: RawPlayHistory): PlayHistoryResponse =
            response.apply {
                // Any result code other than "0" marks the response as blocked.
                if (raw.resultCd != "0") {
                    blocked = true
                }
                resultCode = raw.resultCd
            }
    }

    /**
     * With the generated adapter, Moshi throws while parsing when sbjtId, lessonId or playTypeGbn
     * is missing or null. The nullable fields may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class PlayHistory(
        @Json(name = "sbjtId") val sbjtId: String,
        @Json(name = "lessonId") val lessonId: String,
        @Json(name = "sbjtapplyId") val sbjtapplyId: String?,
        @Json(name = "ltStdTm") val ltStdTm: String?,
        @Json(name = "lessonTime") val lessonTime: String?,
        @Json(name = "startTime") val startTime: String?,
        @Json(name = "endTime") val endTime: String?,
        @Json(name = "playMedGbn") val playMedGbn: String?,
        @Json(name = "playContGbn") val playContGbn: String?,
        @Json(name = "playTypeGbn") val playTypeGbn: String,
        @Json(name = "previewCatCd") val previewCatCd: String?
    )

    class PlayHistoryResponse : ResponseBase() {
        var resultCode: String? = ""
    }

    object PlayHistoryHolder {
        var items: List<PlayHistory> = emptyList()
    }
}
