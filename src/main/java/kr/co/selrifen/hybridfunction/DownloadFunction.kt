/*
 * Declares the download bridge function, whose Request names a subject, a quality, a subject apply
 * id and a list of lesson ids, all empty by default.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest
import kr.co.selrifen.hybridbase.checkAllNotBlank

class DownloadFunction : HybridFunctionViaRequest<DownloadFunction.Request>() {

    companion object{
        const val NAME = "download"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var subjectId = ""
        var lessonIdList = mutableListOf<String>()
        var quality = ""
        var subjectApplyId = ""

        /**
         * Also requires at least one lesson id with none blank, so ["L1", " "] or an empty list
         * fails even when the three strings pass checkAllNotBlank.
         */
        override fun testParameter(): Boolean {
            return checkAllNotBlank(subjectId,quality,subjectApplyId)
                    && lessonIdList.isNotEmpty()
                    && lessonIdList.all{ it.isNotBlank() }
        }
    }
}
