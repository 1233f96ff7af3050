/*
 * Declares the "openMp3Player" hybrid function, whose request carries a title and a list of tracks
 * that are checked one by one.
 */
package kr.co.selrifen.hybridfunction

import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridParameterTest
import kr.co.selrifen.hybridbase.HybridRequest

import com.squareup.moshi.JsonClass

class OpenMp3PlayerFunction : HybridFunctionViaRequest<OpenMp3PlayerFunction.Request>() {

    companion object {
        const val NAME = "openMp3Player"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var title = ""
        var contentList: List<Mp3Content> = arrayListOf()

        /**
         * Fails on a blank title, an empty list or any track that fails its own check. For
         * example, one track with a blank contentUrl makes the whole request invalid.
         */
        override fun testParameter(): Boolean {
            if (title.isBlank()) return false
            if (contentList.isEmpty() || contentList.any { !it.testParameter() }) return false
            return true
        }
    }

    @JsonClass(generateAdapter = true)
    class Mp3Content : HybridParameterTest {

        var contentTitle = ""
        var contentUrl = ""
        var sequence = ""
        var printCode = ""

        override fun testParameter(): Boolean {
            return contentTitle.isNotBlank() && contentUrl.isNotBlank()
        }
    }
}
