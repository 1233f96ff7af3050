/*
 * Declares the "setMyNewCnt" hybrid function. Its request carries a single cnt integer that
 * defaults to 0.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest

class SetMyNewCntFunction : HybridFunctionViaRequest<SetMyNewCntFunction.Request>() {
    companion object {
        const val NAME = "setMyNewCnt"
    }
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var cnt: Int = 0
    }
}
