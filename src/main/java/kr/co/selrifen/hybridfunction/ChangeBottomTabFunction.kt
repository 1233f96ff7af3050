/*
 * Declares the changeBottomTab hybrid function. Its Request names a target tab and an optional
 * popup URL, and it reports valid parameters only when a tab other than NONE is set.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaRequest
import kr.co.selrifen.hybridbase.HybridRequest
import types.TabType

class ChangeBottomTabFunction : HybridFunctionViaRequest<ChangeBottomTabFunction.Request>() {
    companion object {
        const val NAME: String = "changeBottomTab"
    }

    @JsonClass(generateAdapter = true)
    class Request : HybridRequest() {
        var tab: TabType = TabType.NONE
        var popupUrl: String? = null

        /**
         * NONE is the unset default, so a request that gives no tab fails this check.
         */
        override fun testParameter(): Boolean {
            return tab != TabType.NONE
        }
    }
}
