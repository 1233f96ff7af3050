/*
 * Reads and writes NetworkFailFunction.Request as a JSON object with the single key "message"
 * through Moshi. fromJson walks the object, skips keys it does not know, keeps the last "message"
 * value it sees and copies it onto a freshly built Request. toJson writes the same key back, so
 * the two directions round-trip.
 */
package kr.co.selrifen.hybridfunction


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class NetworkFailFunction_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkFailFunction.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(NetworkFailFunction.Request)") }

  override fun fromJson(reader: JsonReader): NetworkFailFunction.Request {
    reader.beginObject()
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws JsonDataException through Util.unexpectedNull instead of
          // clearing the field.
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
      }
    }
    reader.endObject()
    return NetworkFailFunction.Request().apply {
      // With no "message" key the Request keeps its constructor default.
      this.message = message ?: this.message
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkFailFunction.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
