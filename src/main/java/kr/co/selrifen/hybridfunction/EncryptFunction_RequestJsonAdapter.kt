/*
 * Converts EncryptFunction.Request to and from JSON with the keys "data" and "tag". Both fields
 * are nullable, so no key is required and a JSON null never throws. Per-field flags keep the
 * constructor defaults for keys that are missing.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EncryptFunction_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EncryptFunction.Request>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "tag")

  /**
   * One nullable adapter reads and writes both data and tag.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(EncryptFunction.Request)"

  override fun fromJson(reader: JsonReader): EncryptFunction.Request {
    var data: String? = null
    var dataSet = false
    var tag: String? = null
    var tagSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            data = nullableStringAdapter.fromJson(reader)
            dataSet = true
        }
        1 -> {
            tag = nullableStringAdapter.fromJson(reader)
            tagSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EncryptFunction.Request().apply {
      // For {"tag":"x"}, data keeps its null default, so testParameter returns false.
      if (dataSet) {this.data = data }
      if (tagSet) {this.tag = tag }
    }
  }

  override fun toJson(writer: JsonWriter, value: EncryptFunction.Request?) {
    // A null request cannot be written here; callers must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableStringAdapter.toJson(writer, value.data)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
