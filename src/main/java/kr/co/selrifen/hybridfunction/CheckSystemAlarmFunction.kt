/*
 * Declares the checkSystemAlarm hybrid function on HybridFunctionViaBoth. Its Request carries only
 * an optional tag, which is null unless set.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaBoth
import kr.co.selrifen.hybridbase.HybridRequest

class CheckSystemAlarmFunction : HybridFunctionViaBoth<CheckSystemAlarmFunction.Request>() {
	companion object {
		const val NAME: String = "checkSystemAlarm"
	}

	@JsonClass(generateAdapter = true)
	class Request : HybridRequest() {
		var tag: String? = null
	}
}
