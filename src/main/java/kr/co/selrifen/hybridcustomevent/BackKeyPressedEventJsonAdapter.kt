/*
 * Reads and writes BackKeyPressedEvent as a JSON object whose one known name is "tag", skipping
 * any other name. fromJson records in mask0 whether tag was seen, then builds the event either
 * directly or through a cached reflective constructor that applies the default. toJson writes tag
 * back under the same name.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BackKeyPressedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BackKeyPressedEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tag")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  @Volatile
  private var cachedConstructor: Constructor<BackKeyPressedEvent>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BackKeyPressedEvent").append(')') }

  override fun fromJson(reader: JsonReader): BackKeyPressedEvent? {
    var tag: String? = null
    // Bit 0 stays set while tag is absent. An explicit JSON null still clears it and gives tag =
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means tag was read. -1 goes to the mask-taking constructor, where the set bit makes
    // Kotlin use the default null.
    return if (mask0 == 0xfffffffe.toInt()) {
      BackKeyPressedEvent(
        tag = tag
      )
    } else {
      val localConstructor: Constructor<BackKeyPressedEvent> = this.cachedConstructor ?:
          BackKeyPressedEvent::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          tag,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BackKeyPressedEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
