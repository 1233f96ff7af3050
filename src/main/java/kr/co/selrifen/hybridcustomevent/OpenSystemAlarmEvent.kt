/*
 * Event holding an on/off flag and an optional tag, readable and writable by Moshi.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridEvent

@JsonClass(generateAdapter = true)
data class OpenSystemAlarmEvent(val enableYn: Boolean, val tag: String? = null) : HybridEvent
