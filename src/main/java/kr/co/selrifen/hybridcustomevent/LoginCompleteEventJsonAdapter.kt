/*
 * Converts LoginCompleteEvent to and from a JSON object holding only successYn, which is read and
 * written through moshi's adapter for the JsonBooleanAsYn qualifier. Because successYn has a
 * default, fromJson tracks whether it was read. When it was not, fromJson builds the event
 * reflectively through Kotlin's defaults constructor and caches that constructor for later calls.
 */
package kr.co.selrifen.hybridcustomevent

import kr.co.selrifen.util.JsonBooleanAsYn
import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class LoginCompleteEventJsonAdapter(moshi: Moshi) : JsonAdapter<LoginCompleteEvent>() {

	private val options: JsonReader.Options = JsonReader.Options.of("successYn")

	private val successYnAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(JsonBooleanAsYn()), "successYn")

	@Volatile
	private var constructorCache: Constructor<LoginCompleteEvent>? = null

	override fun fromJson(reader: JsonReader): LoginCompleteEvent {
		var successYn: Boolean? = false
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
					// An explicit JSON null throws instead of falling back to the default; a
					// repeated key keeps the last value.
					successYn = successYnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successYn", "successYn", reader)
					mask = mask and -2
				}
			}
		}
		reader.endObject()
		// -2 means reading successYn cleared bit 0; otherwise mask stays -1 and the placeholder
		// false is replaced by the declared default.
		if (mask == -2) {
			return LoginCompleteEvent(successYn = successYn as Boolean)
		} else {
			val localConstructor = constructorCache ?: LoginCompleteEvent::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			.also { constructorCache = it }
			return localConstructor.newInstance(successYn, mask, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: LoginCompleteEvent?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.beginObject()
			writer.name("successYn")
			successYnAdapter.toJson(writer, value.successYn)
			writer.endObject()
		}
	}

	override fun toString(): String {
		return buildString(40) { append("GeneratedJsonAdapter(LoginCompleteEvent)") }
	}
}
