/*
 * Declares the networkFail hybrid function on the HybridFunctionViaRequest base, with a request
 * carrying a message string.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest

class NetworkFailFunction : HybridFunctionViaRequest<NetworkFailFunction.Request>() {

    companion object {
        const val NAME: String = "networkFail"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        /**
         * There is no testParameter override, so this class does not reject an empty message.
         */
        var message : String = ""
    }
}
