/*
 * Declares the interWinBackClose hybrid function. Its request carries a single closeYn flag,
 * annotated with JsonBooleanAsYn and false by default, and does not override testParameter.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest
import kr.co.selrifen.util.JsonBooleanAsYn

class InterWinBackCloseFunction : HybridFunctionViaBoth<InterWinBackCloseFunction.Request>() {

    companion object {
        const val NAME: String = "interWinBackClose"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        @JsonBooleanAsYn
        var closeYn : Boolean = false
    }
}
