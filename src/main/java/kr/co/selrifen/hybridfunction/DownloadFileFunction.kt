/*
 * Declares the downloadFile bridge function, whose Request carries a nullable url that starts as
 * an empty string. testParameter accepts it only when url is non-null and not blank, so "", "  "
 * and null all fail.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest

class DownloadFileFunction : HybridFunctionViaRequest<DownloadFileFunction.Request>() {

    companion object{
        const val NAME = "downloadFile"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var url : String? = ""

        override fun testParameter(): Boolean {
            return !(url == null || url!!.isBlank())
        }
    }
}
