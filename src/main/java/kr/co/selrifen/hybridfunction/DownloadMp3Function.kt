/*
 * Declares the downloadMp3 bridge function with two parameter shapes. The Request holds a subject
 * id and a list of index ids. DownloadMp3Content pairs a lesson id with an index id and implements
 * HybridParameterTest directly.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridParameterTest
import kr.co.selrifen.hybridbase.HybridRequest

class DownloadMp3Function : HybridFunctionViaRequest<DownloadMp3Function.Request>() {

    companion object{
        const val NAME = "downloadMp3"
    }

    @JsonClass(generateAdapter = true)
    class DownloadMp3Content : HybridParameterTest {
        var lessonId = ""
        var indexId = ""

        override fun testParameter(): Boolean {
            return lessonId.isNotBlank() && indexId.isNotBlank()
        }
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var subjectId = ""
        var indexIdList = mutableListOf<String>()

        /**
         * An empty indexIdList passes because all() is true on an empty list; only a blank
         * subjectId or a blank entry fails.
         */
        override fun testParameter(): Boolean {
            return subjectId.isNotBlank()
                    && indexIdList.all{ it.isNotBlank() }
        }
    }
}
