package kr.co.selrifen.hybridbase

import com.squareup.moshi.JsonClass

/**
 * 범용 이벤트 객체
 */

@JsonClass(generateAdapter = true)
data class HybridRawEvent(
    val name: String,
    val detail: String?
) : HybridEvent
