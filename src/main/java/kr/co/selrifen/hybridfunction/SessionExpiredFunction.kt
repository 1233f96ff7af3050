/*
 * Declares the "sessionExpired" hybrid function. Its request carries a message string that
 * defaults to "" and adds no testParameter override.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class SessionExpiredFunction : HybridFunctionViaBoth<SessionExpiredFunction.Request>(){
    companion object {
        const val NAME = "sessionExpired"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var message = ""
    }
}
