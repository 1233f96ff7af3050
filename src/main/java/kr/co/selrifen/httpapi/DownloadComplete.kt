/*
 * Turns a raw download-complete reply into a DownloadCompleteResponse through the converter that
 * binder() returns. The converter creates an empty response and copies the raw result code into
 * it. In checkResult it also marks the response blocked when that code is not "0".
 * DownloadCompleteRequest carries four string fields, each serialized by Moshi under its own name.
 */
package kr.co.selrifen.httpapi

import api.response.ResponseBase
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kr.co.selrifen.httpapiraw.RawDownloadComplete

object DownloadComplete : BinderProvider {
    override fun binder(): Binder = DownloadCompleteConverter

    private object DownloadCompleteConverter : RawResponseConverter<DownloadCompleteResponse, RawDownloadComplete> {
        override fun newResponse(): DownloadCompleteResponse = DownloadCompleteResponse()

        override fun fillData(response: DownloadCompleteResponse, raw: RawDownloadComplete): DownloadCompleteResponse =
            response.apply {
                resultCode = raw.resultCd
            }

        // Any result code other than "0" sets the response flag.
        override fun checkResult(response: DownloadCompleteResponse, raw: RawDownloadComplete): DownloadCompleteResponse =
            response.apply {
                if (raw.resultCd != "0") {
                    blocked = true
                }
                // The code is written in both methods, so either call alone leaves it on the
                // response. The comparison is on exact strings, so "3" or "00" gives blocked =
                // true and stores that code.
                resultCode = raw.resultCd
            }
    }

    @JsonClass(generateAdapter = true)
    data class DownloadCompleteRequest(
        @Json(name = "sbjtId") val sbjtId: String,
        @Json(name = "lessonId") val lessonId: String,
        @Json(name = "quality") val quality: String,
        @Json(name = "sbjtapplyId") val sbjtapplyId: String,
    )

    class DownloadCompleteResponse : ResponseBase() {
        var resultCode: String? = null
    }
}
