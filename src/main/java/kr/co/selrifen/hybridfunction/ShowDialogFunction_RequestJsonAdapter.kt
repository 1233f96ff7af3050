/*
 * Reads and writes ShowDialogFunction.Request as a JSON object with six keys, using three delegate
 * adapters from Moshi: one for the DialogType enum, one for strings and one for a List of
 * ButtonType. Reading gathers each known key into a local, skips unknown keys, then copies the
 * found values onto a fresh Request, so absent keys keep the class defaults. Validation is left to
 * Request.testParameter.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import dialog.DialogType

/**
 * GeneratedJsonAdapter(ShowDialogFunction.Request)
 */
class ShowDialogFunction_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowDialogFunction.Request>() {
  /**
   * selectName returns the position in this list, and the when branches in fromJson depend on it:
   * 0 is type, through to 5 for buttons.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "theme", "title", "content", "comment",
      "buttons")

  /**
   * How a DialogType is spelled in JSON is decided by whichever adapter Moshi supplies for that
   * enum.
   */
  private val dialogTypeAdapter: JsonAdapter<DialogType> =
      moshi.adapter(DialogType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "theme")

  /**
   * Types.newParameterizedType builds the List<ButtonType> type, so Moshi returns a list adapter
   * whose elements go through the ButtonType adapter.
   */
  private val listOfButtonTypeAdapter: JsonAdapter<List<ShowDialogFunction.ButtonType>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShowDialogFunction.ButtonType::class.java),
      emptySet(), "buttons")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter").append('(').append("ShowDialogFunction.Request").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowDialogFunction.Request {
    var _type: DialogType? = null
    var _theme: String? = null
    var _title: String? = null
    var _content: String? = null
    var _comment: String? = null
    var _buttons: List<ShowDialogFunction.ButtonType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with JSON null throws, here and for the five keys below, since every
          // Request property is non-null.
          _type = dialogTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          _theme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme", reader)
        }
        2 -> {
          _title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        3 -> {
          _content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
              reader)
        }
        4 -> {
          _comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment",
              reader)
        }
        5 -> {
          _buttons = listOfButtonTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttons",
              "buttons", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ShowDialogFunction.Request().apply {
      // Absent keys keep their defaults, so {"title":"Hi"} gives type NONE and an empty buttons
      // list, which testParameter then rejects because type is NONE.
      this.type = _type ?: this.type
      this.theme = _theme ?: this.theme
      this.title = _title ?: this.title
      this.content = _content ?: this.content
      this.comment = _comment ?: this.comment
      this.buttons = _buttons ?: this.buttons
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ShowDialogFunction.Request?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    dialogTypeAdapter.toJson(writer, value_.type)
    writer.name("theme")
    stringAdapter.toJson(writer, value_.theme)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("buttons")
    listOfButtonTypeAdapter.toJson(writer, value_.buttons)
    writer.endObject()
  }
}
