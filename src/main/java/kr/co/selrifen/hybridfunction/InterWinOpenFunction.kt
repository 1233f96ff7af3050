/*
 * Declares the interWinOpen hybrid function, whose request carries one url that must be non-blank
 * to pass testParameter.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class InterWinOpenFunction : HybridFunctionViaBoth<InterWinOpenFunction.Request>() {

    companion object {
        const val NAME: String = "interWinOpen"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var url : String = ""

        override fun testParameter(): Boolean {
            // "" and "   " both fail. Any text with a non-whitespace character passes, and no URL
            // syntax is checked.
            return !url.isBlank()
        }

    }
}
