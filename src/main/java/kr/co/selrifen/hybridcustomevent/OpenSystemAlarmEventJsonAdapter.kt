/*
 * Converts OpenSystemAlarmEvent to and from a JSON object keyed enableYn and tag, reading enableYn
 * through moshi's adapter for the JsonBooleanAsYn qualifier and tag through a String adapter.
 * fromJson skips unknown keys, requires enableYn, and chooses the primary or the defaults
 * constructor by whether tag appeared. toJson writes enableYn, then tag.
 */
package kr.co.selrifen.hybridcustomevent

import kr.co.selrifen.util.JsonBooleanAsYn
import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class OpenSystemAlarmEventJsonAdapter(moshi: Moshi) : JsonAdapter<OpenSystemAlarmEvent>() {

	private val options: JsonReader.Options = JsonReader.Options.of("enableYn", "tag")

	private val enableYnAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(JsonBooleanAsYn()), "enableYn")

	private val tagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

	@Volatile
	private var constructorCache: Constructor<OpenSystemAlarmEvent>? = null

	override fun fromJson(reader: JsonReader): OpenSystemAlarmEvent {
		var tag: String? = null
		reader.beginObject()
		// 기본값이 있는 프로퍼티를 읽으면 해당 비트를 지운다
		var mask = -1
		// No mask bit belongs to enableYn because it has no default; it stays null until read, and
		// a missing key throws missingProperty after the loop.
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
		// -3 means tag's bit was cleared; with tag absent, mask -1 is passed and the defaults
		// constructor sets tag's default.
		if (mask == -3) {
			@Suppress("DEPRECATION_ERROR")
			return OpenSystemAlarmEvent(tag = tag, enableYn = enableYn ?: throw Util.missingProperty("enableYn", "enableYn", reader))
		} else {
			val localConstructor = constructorCache ?: OpenSystemAlarmEvent::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			.also { constructorCache = it }
			return localConstructor.newInstance(enableYn ?: throw Util.missingProperty("enableYn", "enableYn", reader), tag, mask, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: OpenSystemAlarmEvent?) {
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
		return buildString(42) { append("GeneratedJsonAdapter(OpenSystemAlarmEvent)") }
	}
}
