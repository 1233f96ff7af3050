/*
 * Declares the "voiceUpload" hybrid function and its JSON-mapped request with openYn, title and
 * subject fields; the request passes its parameter test only when title, subjectId and
 * subjectTitle are all non-blank.
 */
package kr.co.selrifen.hybridfunction

import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest
import kr.co.selrifen.hybridbase.checkAllNotBlank
import kr.co.selrifen.util.JsonBooleanAsYn

import com.squareup.moshi.JsonClass

class VoiceUploadFunction : HybridFunctionViaBoth<VoiceUploadFunction.Request>() {
    companion object {
        const val NAME = "voiceUpload"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        @JsonBooleanAsYn
        var openYn = false
        var title = ""
        var subjectId = ""
        var subjectTitle = ""

        override fun testParameter(): Boolean = this.checkAllNotBlank(title, subjectId, subjectTitle)
    }
}
