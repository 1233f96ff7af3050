/*
 * Converts DownloadStatusData to and from a JSON object with Moshi. fromJson matches each name
 * against options to pick a field, reads values through the shared string or int adapter, and only
 * builds the object after confirming all four fields were present. toJson writes the four fields
 * in a fixed order. Both adapters come from the Moshi instance passed in, so any String or Int
 * adapters registered there apply here.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class DownloadStatusDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadStatusData>() {

  /**
   * The order of names fixes the indices that selectName returns in fromJson, so 0 is quality and
   * 3 is status; reordering them requires changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "quality",
      "lessonId",
      "progress",
      "status",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "quality",
  )

  /**
   * Uses the primitive int type, and a JSON null for progress is rejected as unexpectedNull rather
   * than stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(
      Int::class.javaPrimitiveType,
      emptySet(),
      "progress",
  )

  override fun fromJson(reader: JsonReader): DownloadStatusData {
    reader.beginObject()
    var quality: String? = null
    var lessonId: String? = null
    var progress: Int? = null
    var status: String? = null
    // A repeated name overwrites the earlier value, so the last occurrence wins; unknown names are
    // skipped together with their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // quality
          quality = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality", reader)
        }
        1 -> {
          // lessonId
          lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonId", "lessonId", reader)
        }
        2 -> {
          // progress
          progress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
        }
        3 -> {
          // status
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only here, after the whole object is read, and the first missing
    // field in declaration order is the one reported.
    if (quality == null) {
      throw Util.missingProperty("quality", "quality", reader)
    }
    if (lessonId == null) {
      throw Util.missingProperty("lessonId", "lessonId", reader)
    }
    if (progress == null) {
      throw Util.missingProperty("progress", "progress", reader)
    }
    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }
    return DownloadStatusData(
        quality = quality!!,
        lessonId = lessonId!!,
        progress = progress!!,
        status = status!!
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownloadStatusData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quality")
    stringAdapter.toJson(writer, value_.quality)
    writer.name("lessonId")
    stringAdapter.toJson(writer, value_.lessonId)
    writer.name("progress")
    intAdapter.toJson(writer, value_.progress)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * Capacity 40 equals the result's length: 21 prefix characters, 18 for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("DownloadStatusData").append(')')
  }
}
