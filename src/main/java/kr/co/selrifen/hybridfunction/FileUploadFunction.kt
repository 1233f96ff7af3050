/*
 * Declares the fileUpload hybrid function. Its request needs a non-blank uploadUrl and may carry
 * an optional tag.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class FileUploadFunction : HybridFunctionViaBoth<FileUploadFunction.Request>() {

    companion object {
        const val NAME: String = "fileUpload"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var uploadUrl : String = ""
        var tag : String? = null

        /**
         * Only uploadUrl is checked; tag may stay null without failing.
         */
        override fun testParameter(): Boolean {
            return !uploadUrl.isBlank()
        }
    }
}
