/*
 * Declares the "home" hybrid function, routed through HybridFunctionViaEmpty, with a request type
 * that defines no fields.
 */
package kr.co.selrifen.hybridfunction.oldscheme

import kr.co.selrifen.hybridbase.HybridFunctionViaEmpty
import kr.co.selrifen.hybridbase.HybridRequest

import com.squareup.moshi.JsonClass

class HomeOldSchemeFunction : HybridFunctionViaEmpty<HomeOldSchemeFunction.Request>() {
    companion object {
        const val NAME = "home"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest()
}
