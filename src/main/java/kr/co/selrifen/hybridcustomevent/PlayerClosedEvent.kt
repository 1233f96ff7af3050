/*
 * Event with one flag, applySubjectChangedYn, which is false when the JSON leaves it out.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridEvent

@JsonClass(generateAdapter = true)
data class PlayerClosedEvent(val applySubjectChangedYn: Boolean = false) : HybridEvent
