/*
 * Declares the closeKeyboard bridge function, whose Request has no fields of its own and is typed
 * to the HybridFunctionViaEmpty base.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaEmpty
import kr.co.selrifen.hybridbase.HybridRequest

class CloseKeyboardFunction : HybridFunctionViaEmpty<CloseKeyboardFunction.Request>() {

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest()

    companion object{
        const val NAME = "closeKeyboard"
    }
}
