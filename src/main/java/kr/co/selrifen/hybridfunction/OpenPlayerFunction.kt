/*
 * Declares the "openPlayer" hybrid function and its request. The two boolean flags carry the
 * JsonBooleanAsYn qualifier, so Moshi looks up an adapter qualified by it for them.
 */
package kr.co.selrifen.hybridfunction

import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest
import kr.co.selrifen.util.JsonBooleanAsYn

import com.squareup.moshi.JsonClass

class OpenPlayerFunction : HybridFunctionViaRequest<OpenPlayerFunction.Request>() {

    companion object {
        const val NAME = "openPlayer"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var title = ""
        var subjectId = ""
        var lessonId = ""
        var quality = ""
        @JsonBooleanAsYn var downloadYn = false
        @JsonBooleanAsYn var continueYn = false
        var subjectApplyId: String? = null

        /**
         * Only the four string fields must be nonblank. The flags and subjectApplyId are not
         * checked.
         */
        override fun testParameter(): Boolean {
            return title.isNotBlank() && subjectId.isNotBlank() && lessonId.isNotBlank() && quality.isNotBlank()
        }
    }
}
