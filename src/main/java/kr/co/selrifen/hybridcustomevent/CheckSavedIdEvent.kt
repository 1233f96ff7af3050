package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridEvent

/**
 * 저장된 아이디 확인
 **/
@JsonClass(generateAdapter = true)
data class CheckSavedIdEvent(
    val savedId : String = "",
    val tag: String? = null,
) : HybridEvent
