package kr.co.selrifen.httpapi

import apiresponse.ResponseBase
import binding.BinderProvider
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kr.co.selrifen.httpapiraw.RawDownloadComplete

object DownloadComplete : BinderProvider {
    override fun binder(): Binder = DownloadCompleteConverter

    private object DownloadCompleteConverter : RawResponseConverter<DownloadCompleteResponse, RawDownloadComplete> {
        override fun emptyResponse(): DownloadCompleteResponse = DownloadCompleteResponse()

        /**
         * Copies the code as-is and never touches the flag, unlike applyResultCodeWithFlag below.
         */
        override fun applyResultCode(response: DownloadCompleteResponse, raw: RawDownloadComplete): DownloadCompleteResponse =
            response.apply {
                resultCode = raw.resultCode
            }

        // Any result code other than "0" sets the response flag.
        override fun applyResultCodeWithFlag(response: DownloadCompleteResponse, raw: RawDownloadComplete): DownloadCompleteResponse =
            response.apply {
                // The flag is only ever set here, never cleared, so a flag already set on the
                // response stays set.
                if (raw.resultCode != "0") {
                    setFlag(true)
                }
                resultCode = raw.resultCode
            }
    }

    @JsonClass(generateAdapter = true)
    data class DownloadCompleteRequest(
        @Json(name = "sbjtId") val sbjtId: String,
        @Json(name = "lessonId") val lessonId: String,
        @Json(name = "quality") val quality: String,
        @Json(name = "sbjtapplyId") val sbjtapplyId: String,
    )

    /**
     * resultCode stays null until a converter copies it from the raw response.
     */
    class DownloadCompleteResponse : ResponseBase() {
        var resultCode: String? = null
    }
}
