/*
 * Declares the dimControl bridge function, whose Request holds a single showYn flag that defaults
 * to false and is marked with JsonBooleanAsYn; it keeps the inherited parameter test.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest
import kr.co.selrifen.util.JsonBooleanAsYn

class DimControlFunction : HybridFunctionViaRequest<DimControlFunction.Request>() {

    companion object{
        const val NAME = "dimControl"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        @JsonBooleanAsYn
        var showYn : Boolean = false
    }

}
