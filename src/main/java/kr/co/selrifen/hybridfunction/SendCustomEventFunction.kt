/*
 * Declares the "sendCustomEvent" hybrid function. Its request carries an event name and an
 * optional detail string. testParameter accepts it only when name is non-empty, so "" fails but "
 * " passes.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class SendCustomEventFunction : HybridFunctionViaBoth<SendCustomEventFunction.Request>() {
    companion object {
        const val NAME = "sendCustomEvent"
    }
    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var name: String = ""
        var detail: String? = null
        override fun testParameter(): Boolean {
            return !name.isNullOrEmpty()
        }
    }
}
