/*
 * Declares the shareMessage hybrid call, whose Request carries one message string that
 * testParameter accepts only when it contains a non-whitespace character, so "" and "  " are
 * rejected.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest

class ShareMessageFunction : HybridFunctionViaRequest<ShareMessageFunction.Request>(){
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var message: String = ""

        override fun testParameter(): Boolean {
            return message.isNotBlank()
        }
    }

    companion object {
        /** name 정의*/
        const val NAME = "shareMessage"
    }
}
