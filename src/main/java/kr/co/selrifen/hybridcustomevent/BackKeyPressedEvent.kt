package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridEvent

/**
 * 웹 기기 Back키
 **/
@JsonClass(generateAdapter = true)
data class BackKeyPressedEvent(
    val tag: String? = null
) : HybridEvent
