/*
 * Declares the checkDataNetwork hybrid function on HybridFunctionViaBoth. Its Request carries only
 * an optional tag, which is null by default.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

/**
 * 데이터 네트워크상태 확인
 */

class CheckDataNetworkFunction : HybridFunctionViaBoth<CheckDataNetworkFunction.Request>() {
    companion object {
        const val NAME: String = "checkDataNetwork"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var tag : String? = null
    }
}
