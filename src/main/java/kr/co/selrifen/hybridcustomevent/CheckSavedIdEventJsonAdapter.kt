/*
 * Converts CheckSavedIdEvent to and from JSON with "savedId" and "tag", both of which have
 * constructor defaults. fromJson clears bit 0 of mask0 for savedId and bit 1 for tag. It uses the
 * plain constructor only when both were read. Otherwise it passes the mask to a cached reflective
 * constructor, so each missing property takes its default.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckSavedIdEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckSavedIdEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("savedId", "tag")

  /**
   * This is a non-null String adapter, so a JSON null for savedId fails below. tag goes through
   * stringAdapter and accepts null.
   */
  private val savedIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "savedId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  @Volatile
  private var cachedConstructor: Constructor<CheckSavedIdEvent>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CheckSavedIdEvent").append(')') }

  override fun fromJson(reader: JsonReader): CheckSavedIdEvent? {
    var savedId: String? = null
    var tag: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          savedId = savedIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("savedId",
              "savedId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          tag = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc (-4) is -1 with bits 0 and 1 cleared. Example: {"tag":"a"} leaves mask0 at -3, so
    // the constructor below gets savedId = null with bit 0 set, and Kotlin substitutes "". The
    // cast above holds because bit 0 is cleared only after a non-null savedId is read.
    return if (mask0 == 0xfffffffc.toInt()) {
      CheckSavedIdEvent(
        savedId = savedId as String,
        tag = tag
      )
    } else {
      val localConstructor: Constructor<CheckSavedIdEvent> = this.cachedConstructor ?:
          CheckSavedIdEvent::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          savedId,
          tag,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CheckSavedIdEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("savedId")
    savedIdAdapter.toJson(writer, value.savedId)
    writer.name("tag")
    stringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
