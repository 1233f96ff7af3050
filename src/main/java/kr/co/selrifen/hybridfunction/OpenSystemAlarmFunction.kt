/*
 * Declares the "openSystemAlarm" hybrid function, based on HybridFunctionViaBoth, with a request
 * that holds an optional tag and has no testParameter override of its own.
 */
package kr.co.selrifen.hybridfunction

import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

import com.squareup.moshi.JsonClass

class OpenSystemAlarmFunction : HybridFunctionViaBoth<OpenSystemAlarmFunction.Request>() {
    companion object {
        const val NAME = "openSystemAlarm"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var tag: String? = null
    }
}
