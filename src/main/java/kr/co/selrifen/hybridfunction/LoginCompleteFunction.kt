/*
 * Declares the loginComplete hybrid function. Its request has a successYn flag, true by default
 * and annotated with JsonBooleanAsYn2, plus popupUrl, nextUrl and nextTab.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest
import kr.co.selrifen.util.JsonBooleanAsYn2
import types.TabType

class LoginCompleteFunction : HybridFunctionViaBoth<LoginCompleteFunction.Request>() {

    companion object {
        const val NAME: String = "loginComplete"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        @JsonBooleanAsYn2
        var successYn : Boolean = true

        var popupUrl : String? = null
        /**
         * Unlike popupUrl, nextUrl starts as "" rather than null, though it may still be set to
         * null.
         */
        var nextUrl : String? = ""
        var nextTab : TabType? = null
    }
}
