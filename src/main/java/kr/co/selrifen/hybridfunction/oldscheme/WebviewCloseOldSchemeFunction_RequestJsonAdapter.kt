/*
 * Reads and writes WebviewCloseOldSchemeFunction.Request, which has no JSON properties. Reading
 * consumes and discards every key of the object and then returns a new Request; writing emits an
 * empty object.
 */
package kr.co.selrifen.hybridfunction.oldscheme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebviewCloseOldSchemeFunction_RequestJsonAdapter(
    moshi: Moshi
  ) : JsonAdapter<WebviewCloseOldSchemeFunction.Request>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each key reaches the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  /**
   * 21 characters for "GeneratedJsonAdapter(", 37 for the class name and 1 for ")" give the
   * capacity of 59.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("WebviewCloseOldSchemeFunction.Request").append(')') }

  override fun fromJson(reader: JsonReader): WebviewCloseOldSchemeFunction.Request? {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> { // @formatter:off
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // @formatter:on
        else -> Unit
      }
    }
    reader.endObject()
    // The Request is built only after endObject succeeds, so a malformed object throws before any
    // instance exists.
    return WebviewCloseOldSchemeFunction.Request()
  }

  override fun toJson(writer: JsonWriter, value_: WebviewCloseOldSchemeFunction.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.endObject()
  }
}
