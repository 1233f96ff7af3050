/*
 * Declares the hybrid function registered as "downloadStatus" and its Moshi-serialised request,
 * which carries subjectId, subjectApplyId and tag.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

/**
 * 다운로드 상태 요청
 */
class DownloadStatusFunction : HybridFunctionViaBoth<DownloadStatusFunction.Request>() {
    companion object {
        const val NAME = "downloadStatus"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        //신청 id
        var subjectApplyId: String? = null
        var tag: String? = null
        //과목 ID
        var subjectId: String = ""

        /**
         * Passes only when both ids hold non-blank text, so the empty default subjectId fails; tag
         * is not checked.
         */
        override fun testParameter(): Boolean =
            !subjectApplyId.isNullOrBlank() && subjectId.isNotBlank()
    }
}
