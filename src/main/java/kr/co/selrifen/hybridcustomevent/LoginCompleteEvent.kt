package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass

import kr.co.selrifen.hybridbase.HybridEvent

/**
 * Login Complete
 *
 * @property successYn 성공여부
 */
@JsonClass(generateAdapter = true)
data class LoginCompleteEvent(
        val successYn: Boolean = false
) : HybridEvent
