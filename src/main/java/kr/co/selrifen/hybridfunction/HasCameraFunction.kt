/*
 * Declares the hasCamera hybrid function. Its request holds only an optional tag and does not
 * override testParameter.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class HasCameraFunction : HybridFunctionViaBoth<HasCameraFunction.Request>() {

    companion object {
        const val NAME: String = "hasCamera"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var tag: String? = null
    }
}
