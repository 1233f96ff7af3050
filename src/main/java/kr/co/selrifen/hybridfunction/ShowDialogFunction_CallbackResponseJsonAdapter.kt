/*
 * Converts ShowDialogFunction.CallbackResponse to and from JSON with the keys isCancel, buttonKey
 * and message. All three go through one String adapter, and no null check follows the reads, so
 * unlike the other dialog adapters a JSON null is accepted for any of them.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter(ShowDialogFunction.CallbackResponse)
 */
class ShowDialogFunction_CallbackResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShowDialogFunction.CallbackResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isCancel", "buttonKey", "message")

  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "isCancel")

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter").append('(').append("ShowDialogFunction.CallbackResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ShowDialogFunction.CallbackResponse {
    var _isCancel: String? = null
    var _buttonKey: String? = null
    var _message: String? = null
    // The _set flags record whether a key appeared at all, so an explicit null is copied onto the
    // object while an absent key leaves the constructor value untouched; with the current null
    // defaults, both cases end as null.
    var _set_isCancel = false
    var _set_buttonKey = false
    var _set_message = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _isCancel = nullableStringAdapter.fromJson(reader)
          _set_isCancel = true
        }
        1 -> {
          _buttonKey = nullableStringAdapter.fromJson(reader)
          _set_buttonKey = true
        }
        2 -> {
          _message = nullableStringAdapter.fromJson(reader)
          _set_message = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ShowDialogFunction.CallbackResponse().apply {
      // For example, {"buttonKey":"ok"} yields isCancel null, buttonKey "ok" and message null.
      if (_set_isCancel) {
        this.isCancel = _isCancel
      }
      if (_set_buttonKey) {
        this.buttonKey = _buttonKey
      }
      if (_set_message) {
        this.message = _message
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ShowDialogFunction.CallbackResponse?) {
    if (value_ == null) {
      throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each key is named before its value; whether a null value is written or dropped along with
    // its name depends on the writer's serializeNulls setting.
    writer.name("isCancel")
    nullableStringAdapter.toJson(writer, value_.isCancel)
    writer.name("buttonKey")
    nullableStringAdapter.toJson(writer, value_.buttonKey)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
