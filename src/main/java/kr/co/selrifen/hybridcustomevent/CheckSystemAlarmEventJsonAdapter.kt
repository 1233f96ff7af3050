/*
 * Converts CheckSystemAlarmEvent to and from a JSON object keyed enableYn and tag. fromJson reads
 * the object once, passing enableYn to moshi's adapter for the JsonBooleanAsYn qualifier and tag
 * to a String adapter. It then picks the primary constructor or the defaults constructor according
 * to which keys appeared, and toJson writes both keys in that order.
 */
package kr.co.selrifen.hybridcustomevent

import kr.co.selrifen.util.JsonBooleanAsYn
import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CheckSystemAlarmEventJsonAdapter(moshi: Moshi) : JsonAdapter<CheckSystemAlarmEvent>() {

	private val options: JsonReader.Options = JsonReader.Options.of("enableYn", "tag")

	private val enableYnAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(JsonBooleanAsYn()), "enableYn")

	private val tagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

	@Volatile
	private var constructorCache: Constructor<CheckSystemAlarmEvent>? = null

	override fun fromJson(reader: JsonReader): CheckSystemAlarmEvent {
		var tag: String? = null
		reader.beginObject()
		// 기본값이 있는 프로퍼티를 읽으면 해당 비트를 지운다
		var mask = -1
		// enableYn has no default, so it clears no mask bit; a missing key fails after the loop,
		// and a JSON null fails at the read.
		var enableYn: Boolean? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					enableYn = enableYnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enableYn", "enableYn", reader)
				}
				1 -> {
					tag = tagAdapter.fromJson(reader)
					mask = mask and -3
				}
			}
		}
		reader.endObject()
		// -3 means tag was read, so the primary constructor gets every argument; if tag is absent,
		// mask stays -1 and the defaults constructor applies tag's default.
		if (mask == -3) {
			@Suppress("DEPRECATION_ERROR")
			return CheckSystemAlarmEvent(tag = tag, enableYn = enableYn ?: throw Util.missingProperty("enableYn", "enableYn", reader))
		} else {
			val localConstructor = constructorCache ?: CheckSystemAlarmEvent::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			.also { constructorCache = it }
			return localConstructor.newInstance(enableYn ?: throw Util.missingProperty("enableYn", "enableYn", reader), tag, mask, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: CheckSystemAlarmEvent?) {
		@Suppress("DEPRECATION_ERROR")
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.beginObject()
			writer.name("enableYn")
			enableYnAdapter.toJson(writer, value.enableYn)
			writer.name("tag")
			tagAdapter.toJson(writer, value.tag)
			writer.endObject()
		}
	}

	override fun toString(): String {
		return buildString(43) { append("GeneratedJsonAdapter(CheckSystemAlarmEvent)") }
	}
}
