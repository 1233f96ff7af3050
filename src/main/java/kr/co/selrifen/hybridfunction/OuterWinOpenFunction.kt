/*
 * Declares the "outerWinOpen" hybrid function and its request, which carries one url and is valid
 * only when that url is non-blank.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest

class OuterWinOpenFunction : HybridFunctionViaRequest<OuterWinOpenFunction.Request>() {
    companion object {
        const val NAME = "outerWinOpen"
    }
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var url = ""
        override fun testParameter(): Boolean {
            // The url defaults to "", so a request without a url fails, and so does a
            // whitespace-only one such as "  ".
            return !url.isBlank()
        }
    }
}
