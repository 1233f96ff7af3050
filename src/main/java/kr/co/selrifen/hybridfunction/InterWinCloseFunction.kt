/*
 * Declares the interWinClose hybrid function on the HybridFunctionViaWebViewInfo base. Its request
 * is an empty subclass of HybridRequest.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaWebViewInfo
import kr.co.selrifen.hybridbase.HybridRequest

class InterWinCloseFunction : HybridFunctionViaWebViewInfo<InterWinCloseFunction.Request>() {

    companion object {
        const val NAME: String = "interWinClose"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest()
}
