/*
 * Reads and writes ShowDialogFunction.ButtonType as a JSON object with buttonTitle and buttonKey.
 * Moshi locates this adapter through the @JsonClass annotation when building the list adapter for
 * Request.buttons.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter(ShowDialogFunction.ButtonType)
 */
class ShowDialogFunction_ButtonTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowDialogFunction.ButtonType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buttonTitle", "buttonKey")

  /**
   * Both keys share this one adapter; the "buttonTitle" argument only names the property in
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "buttonTitle")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter").append('(').append("ShowDialogFunction.ButtonType").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowDialogFunction.ButtonType {
    var _buttonTitle: String? = null
    var _buttonKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is buttonTitle and 1 is buttonKey, following the order given to Options.of, so
      // reordering either list without the other would misroute values.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for either key throws, since both properties are non-null strings.
          _buttonTitle = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("buttonTitle", "buttonTitle", reader)
        }
        1 -> {
          _buttonKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonKey",
              "buttonKey", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ShowDialogFunction.ButtonType().apply {
      // Absent keys fall back to empty strings, so {"buttonKey":"ok"} yields a blank title, which
      // Request.testParameter later rejects.
      this.buttonTitle = _buttonTitle ?: this.buttonTitle
      this.buttonKey = _buttonKey ?: this.buttonKey
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ShowDialogFunction.ButtonType?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonTitle")
    stringAdapter.toJson(writer, value_.buttonTitle)
    writer.name("buttonKey")
    stringAdapter.toJson(writer, value_.buttonKey)
    writer.endObject()
  }
}
