/*
 * Declares the evalToParent hybrid function, whose request carries one code string that must be
 * non-blank to pass testParameter.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class EvalToParentFunction : HybridFunctionViaBoth<EvalToParentFunction.Request>() {

    companion object {
        const val NAME: String = "evalToParent"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var code : String = ""

        /**
         * False for empty or whitespace-only code, such as "   ".
         */
        override fun testParameter(): Boolean {
            return !code.isBlank()
        }
    }
}
