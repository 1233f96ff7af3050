/*
 * Declares the webview_close hybrid function, whose Request adds no properties to HybridRequest
 * and is read and written by a Moshi adapter.
 */
package kr.co.selrifen.hybridfunction.oldscheme

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaWebViewInfo
import kr.co.selrifen.hybridbase.HybridRequest

class WebviewCloseOldSchemeFunction :
        HybridFunctionViaWebViewInfo<WebviewCloseOldSchemeFunction.Request>() {
    @JsonClass(generateAdapter = true)
    class Request: HybridRequest()

    companion object {
        const val NAME = "webview_close"
    }
}
