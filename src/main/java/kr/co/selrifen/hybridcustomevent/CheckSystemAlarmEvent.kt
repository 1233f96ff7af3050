package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridEvent

/**
 * 알림 활성화 설정값
 **/
@JsonClass(generateAdapter = true)
data class CheckSystemAlarmEvent(
    val enableYn: Boolean,
    val tag: String? = null
) : HybridEvent
