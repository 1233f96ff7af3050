/*
 * Declares the "camera_call" hybrid function, which runs through HybridFunctionViaWebViewInfo and
 * takes a request with no fields of its own.
 */
package kr.co.selrifen.hybridfunction.oldscheme

import kr.co.selrifen.hybridbase.HybridFunctionViaWebViewInfo
import kr.co.selrifen.hybridbase.HybridRequest

import com.squareup.moshi.JsonClass

class CameraCallOldSchemeFunction : HybridFunctionViaWebViewInfo<CameraCallOldSchemeFunction.Request>() {
    companion object {
        const val NAME = "camera_call"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest()
}
