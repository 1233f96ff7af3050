/*
 * Declares the backEvalScript hybrid function, registered under NAME on HybridFunctionViaBoth. Its
 * request carries one string, code, which is empty by default.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class BackEvalScriptFunction : HybridFunctionViaBoth<BackEvalScriptFunction.Request>() {
    companion object {
        const val NAME: String = "backEvalScript"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        /**
         * Stays empty when the JSON has no code key, because the adapter keeps this default.
         */
        var code: String = ""
    }
}
