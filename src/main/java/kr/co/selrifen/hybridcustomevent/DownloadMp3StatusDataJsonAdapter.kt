/*
 * Converts DownloadMp3StatusData to and from a JSON object with "indexId", "progress" and
 * "status", all required. With no constructor defaults there is no mask or reflective constructor.
 * fromJson collects the three values, skips unknown names and calls the constructor directly.
 * toJson writes the three names in declaration order.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadMp3StatusDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownloadMp3StatusData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("indexId", "progress", "status")

  /**
   * Shared by indexId and status, since both are non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "indexId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "progress")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DownloadMp3StatusData").append(')') }

  override fun fromJson(reader: JsonReader): DownloadMp3StatusData? {
    var indexId: String? = null
    var progress: Int? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name repeated in the object overwrites its earlier value. A JSON null for any of the
      // three throws immediately through Util.unexpectedNull.
      when (reader.selectName(options)) {
        0 -> indexId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indexId",
            "indexId", reader)
        1 -> progress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress",
            "progress", reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing name throws through Util.missingProperty, checked in the order indexId,
    // progress, status, so only the first absent one is reported.
    return DownloadMp3StatusData(
      indexId = indexId ?: throw Util.missingProperty("indexId", "indexId", reader),
      progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DownloadMp3StatusData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("indexId")
    stringAdapter.toJson(writer, value.indexId)
    writer.name("progress")
    intAdapter.toJson(writer, value.progress)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
