/*
 * Converts OpenMp3PlayerFunction.Request to and from JSON with Moshi, handing each element of
 * contentList to the Mp3Content adapter. fromJson reads title and the list into locals, skips
 * unknown keys and builds a new Request, keeping the defaults for absent keys. toJson writes both
 * keys in order.
 */
package kr.co.selrifen.hybridfunction


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class OpenMp3PlayerFunction_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenMp3PlayerFunction.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "contentList")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Types.newParameterizedType builds the List<Mp3Content> type, so Moshi can find a list adapter
   * that uses the Mp3Content adapter for each element.
   */
  private val listOfMp3ContentAdapter:
      JsonAdapter<List<OpenMp3PlayerFunction.Mp3Content>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      OpenMp3PlayerFunction.Mp3Content::class.java), emptySet(), "contentList")

  override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(OpenMp3PlayerFunction.Request)") }

  override fun fromJson(reader: JsonReader): OpenMp3PlayerFunction.Request {
    reader.beginObject()
    var title: String? = null
    var contentList: List<OpenMp3PlayerFunction.Mp3Content>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("title", "title",
              reader)
        }
        1 -> {
          // A JSON null list throws JsonDataException. An empty array passes here but later fails
          // testParameter.
          contentList = listOfMp3ContentAdapter.fromJson(reader) ?: throw
              Util.missingProperty("contentList", "contentList", reader)
        }
      }
    }
    reader.endObject()
    return OpenMp3PlayerFunction.Request().apply {
      this.title = title ?: this.title
      // With no contentList key the default empty ArrayList stays, and testParameter rejects that
      // as well.
      this.contentList = contentList ?: this.contentList
    }
  }

  override fun toJson(writer: JsonWriter, value_: OpenMp3PlayerFunction.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("contentList")
    listOfMp3ContentAdapter.toJson(writer, value_.contentList)
    writer.endObject()
  }
}
