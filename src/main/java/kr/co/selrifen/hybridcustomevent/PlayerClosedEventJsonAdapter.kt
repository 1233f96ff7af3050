/*
 * Converts PlayerClosedEvent to and from a JSON object with the single key applySubjectChangedYn,
 * using moshi's adapter for the JsonBooleanAsYn qualifier in both directions. fromJson marks in a
 * bitmask whether the key was read. If it was, fromJson calls the primary constructor; otherwise
 * it calls a reflectively looked-up defaults constructor that supplies the declared default.
 */
package kr.co.selrifen.hybridcustomevent

import kr.co.selrifen.util.JsonBooleanAsYn
import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class PlayerClosedEventJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerClosedEvent>() {

	private val options: JsonReader.Options = JsonReader.Options.of("applySubjectChangedYn")

	private val applySubjectChangedYnAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(JsonBooleanAsYn()), "applySubjectChangedYn")

	@Volatile
	private var constructorCache: Constructor<PlayerClosedEvent>? = null

	override fun fromJson(reader: JsonReader): PlayerClosedEvent {
		var applySubjectChangedYn: Boolean? = false
		reader.beginObject()
		// 기본값이 있는 프로퍼티를 읽으면 해당 비트를 지운다
		var mask = -1
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					// Unknown keys are skipped along with their values, so extra fields are
					// ignored.
					reader.skipValue()
				}
				0 -> {
					applySubjectChangedYn = applySubjectChangedYnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applySubjectChangedYn", "applySubjectChangedYn", reader)
					mask = mask and -2
				}
			}
		}
		reader.endObject()
		// -2 means the key cleared bit 0; if the key is absent, mask -1 tells the defaults
		// constructor to ignore the placeholder false.
		if (mask == -2) {
			@Suppress("DEPRECATION_ERROR")
			return PlayerClosedEvent(applySubjectChangedYn = applySubjectChangedYn as Boolean)
		} else {
			val localConstructor = constructorCache ?: PlayerClosedEvent::class.java.getDeclaredConstructor(
				Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			.also { constructorCache = it }
			return localConstructor.newInstance(applySubjectChangedYn, mask, null)
		}
	}

	override fun toJson(writer: JsonWriter, value: PlayerClosedEvent?) {
		@Suppress("DEPRECATION_ERROR")
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.beginObject()
			writer.name("applySubjectChangedYn")
			applySubjectChangedYnAdapter.toJson(writer, value.applySubjectChangedYn)
			writer.endObject()
		}
	}

	override fun toString(): String {
		return buildString(39) { append("GeneratedJsonAdapter(PlayerClosedEvent)") }
	}
}
