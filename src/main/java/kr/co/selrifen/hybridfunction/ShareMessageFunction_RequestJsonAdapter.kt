/*
 * Converts ShareMessageFunction.Request to and from a JSON object with the single key message,
 * using a String adapter taken from the Moshi instance at construction.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter(ShareMessageFunction.Request)
 */
class ShareMessageFunction_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShareMessageFunction.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter").append('(').append("ShareMessageFunction.Request").append(')')
  }

  override fun fromJson(reader: JsonReader): ShareMessageFunction.Request {
    var _message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for the message key and -1 for any other key, which is skipped
      // together with its value so unknown keys do not fail the parse.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for message throws instead of being stored, because the Kotlin
          // property is non-null.
          _message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ShareMessageFunction.Request().apply {
      // When the key was absent, _message stays null and the constructor default is kept, so {}
      // yields message "".
      this.message = _message ?: this.message
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ShareMessageFunction.Request?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
