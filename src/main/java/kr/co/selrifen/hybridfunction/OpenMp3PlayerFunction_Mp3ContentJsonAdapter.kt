/*
 * Converts OpenMp3PlayerFunction.Mp3Content to and from a JSON object with four string keys using
 * Moshi. fromJson reads values into locals, skips unknown keys and then builds a new Mp3Content,
 * keeping the empty-string default for any key that is absent. Each key is non-null, so a JSON
 * null for any of them throws JsonDataException. toJson writes all four keys in the same order.
 */
package kr.co.selrifen.hybridfunction


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OpenMp3PlayerFunction_Mp3ContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenMp3PlayerFunction.Mp3Content>() {
  /**
   * Index order here must match the branches in fromJson, from 0 for contentTitle through 3 for
   * printCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentTitle", "contentUrl",
      "sequence", "printCode")

  /**
   * One String adapter serves all four fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "contentTitle")

  override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(OpenMp3PlayerFunction.Mp3Content)") }

  override fun fromJson(reader: JsonReader): OpenMp3PlayerFunction.Mp3Content {
    reader.beginObject()
    var contentTitle: String? = null
    var contentUrl: String? = null
    var sequence: String? = null
    var printCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          contentTitle = stringAdapter.fromJson(reader) ?: throw Util.missingProperty(
              "contentTitle", "contentTitle", reader)
        }
        1 -> {
          contentUrl = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("contentUrl",
              "contentUrl", reader)
        }
        2 -> {
          // sequence and printCode are parsed and kept, but testParameter does not check them.
          sequence = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("sequence",
              "sequence", reader)
        }
        3 -> {
          printCode = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("printCode",
              "printCode", reader)
        }
      }
    }
    reader.endObject()
    return OpenMp3PlayerFunction.Mp3Content().apply {
      // A key left out keeps the empty string, which testParameter then rejects for contentTitle
      // and contentUrl.
      this.contentTitle = contentTitle ?: this.contentTitle
      this.contentUrl = contentUrl ?: this.contentUrl
      this.sequence = sequence ?: this.sequence
      this.printCode = printCode ?: this.printCode
    }
  }

  override fun toJson(writer: JsonWriter, value_: OpenMp3PlayerFunction.Mp3Content?) {
    // A null value is refused here, so callers that need nullable output wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentTitle")
    stringAdapter.toJson(writer, value_.contentTitle)
    writer.name("contentUrl")
    stringAdapter.toJson(writer, value_.contentUrl)
    writer.name("sequence")
    stringAdapter.toJson(writer, value_.sequence)
    writer.name("printCode")
    stringAdapter.toJson(writer, value_.printCode)
    writer.endObject()
  }
}
