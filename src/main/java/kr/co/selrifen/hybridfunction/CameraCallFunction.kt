/*
 * Declares the cameraCall hybrid function on HybridFunctionViaEmpty. Its Request adds no fields to
 * HybridRequest.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridFunctionViaEmpty
import kr.co.selrifen.hybridbase.HybridRequest

/**
 * 카메라 부름
 */
class CameraCallFunction : HybridFunctionViaEmpty<CameraCallFunction.Request>() {
	companion object {
		const val NAME: String = "cameraCall"
	}

	@JsonClass(generateAdapter = true)
	class Request : HybridRequest() {

	}
}
