/*
 * Converts HasCameraEvent to and from a JSON object keyed cameraYn and tag, with cameraYn going
 * through moshi's adapter for the JsonBooleanAsYn qualifier. Both properties have defaults, so
 * fromJson records in a bitmask which keys were read and uses it to choose between the primary
 * constructor and Kotlin's defaults constructor.
 */
package kr.co.selrifen.hybridcustomevent

import kr.co.selrifen.util.JsonBooleanAsYn
import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class HasCameraEventJsonAdapter(moshi: Moshi) : JsonAdapter<HasCameraEvent>() {

	private val options: JsonReader.Options = JsonReader.Options.of("cameraYn", "tag")

	private val cameraYnAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(JsonBooleanAsYn()), "cameraYn")

	private val tagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

	@Volatile
	private var constructorCache: Constructor<HasCameraEvent>? = null

	override fun fromJson(reader: JsonReader): HasCameraEvent {
		var tag: String? = null
		// false is a placeholder; if cameraYn is absent, its bit stays set and the defaults
		// constructor substitutes the declared default.
		var cameraYn: Boolean? = false
		reader.beginObject()
		// 기본값이 있는 프로퍼티를 읽으면 해당 비트를 지운다
		var mask = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					cameraYn = cameraYnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cameraYn", "cameraYn", reader)
					mask = mask and -2
				}
				1 -> {
					tag = tagAdapter.fromJson(reader)
					mask = mask and -3
				}
			}
		}
		reader.endObject()
		// cameraYn clears bit 0 (and -2) and tag clears bit 1 (and -3), so -4 means both were
		// read. With only cameraYn present, mask is -2 and the defaults constructor fills in tag.
		if (mask == -4) {
			return HasCameraEvent(tag = tag, cameraYn = cameraYn as Boolean)
		} else {
			val localConstructor = constructorCache ?: HasCameraEvent::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			.also { constructorCache = it }
			// The trailing null fills the marker parameter that the defaults constructor's
			// signature requires.
			return localConstructor.newInstance(cameraYn, tag, mask, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: HasCameraEvent?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.beginObject()
			writer.name("cameraYn")
			cameraYnAdapter.toJson(writer, value.cameraYn)
			writer.name("tag")
			tagAdapter.toJson(writer, value.tag)
			writer.endObject()
		}
	}

	override fun toString(): String {
		return buildString(36) { append("GeneratedJsonAdapter(HasCameraEvent)") }
	}
}
