package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridEvent

/**
 * @property cameraYn 카메라 존재 여부
 * @property tag 요청 구분값
 */
@JsonClass(generateAdapter = true)
data class HasCameraEvent(
        val cameraYn: Boolean = false,
        val tag: String? = null
) : HybridEvent
