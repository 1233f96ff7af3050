/*
 * Declares the hybrid function named "SetEventDay". Its request carries a showYN string that
 * defaults to "N", plus description and imgUrl strings that default to empty.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest

class SetEventDayFunction : HybridFunctionViaRequest<SetEventDayFunction.Request>() {
    companion object {
        const val NAME = "SetEventDay"
    }
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var showYN: String = "N"
        var description: String = ""
        var imgUrl: String = ""
    }
}
