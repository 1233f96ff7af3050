/*
 * Declares the downloadMp3Status bridge function on the HybridFunctionViaBoth base. Its Request
 * needs a non-blank subjectId to pass testParameter, while the optional tag, null by default, is
 * never checked.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class DownloadMp3StatusFunction : HybridFunctionViaBoth<DownloadMp3StatusFunction.Request>() {

    companion object{
        const val NAME = "downloadMp3Status"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var subjectId = ""
        var tag : String? = null

        override fun testParameter(): Boolean {
            return subjectId.isNotBlank()
        }
    }
}
