/*
 * Defines a HybridEvent that carries one ThemeType and is turned into JSON by
 * ThemeChangeEventJsonAdapter.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridEvent
import kr.co.selrifen.m.ThemeType

@JsonClass(generateAdapter = true)
data class ThemeChangeEvent(val theme: ThemeType) : HybridEvent {
    companion object
}
