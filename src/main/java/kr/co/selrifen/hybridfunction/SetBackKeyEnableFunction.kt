/*
 * Declares the "setBackKeyEnable" hybrid function. Its request holds an optional tag, null by
 * default, and an enableYn flag, false by default, that carries the JsonBooleanAsYn qualifier.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest
import kr.co.selrifen.util.JsonBooleanAsYn

class SetBackKeyEnableFunction : HybridFunctionViaBoth<SetBackKeyEnableFunction.Request>() {
    companion object {
        const val NAME = "setBackKeyEnable"
    }
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var tag: String? = null
        @JsonBooleanAsYn // JSON "Y", "N" 문자열을 Boolean 처리
        var enableYn: Boolean = false
    }
}
