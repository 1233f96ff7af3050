/*
 * Event with no fields; the adapter in this package always reads and writes it as an empty JSON
 * object.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonClass
import kr.co.selrifen.hybridbase.HybridEvent

@JsonClass(generateAdapter = true)
class VoiceUploadCompleteEvent() : HybridEvent
