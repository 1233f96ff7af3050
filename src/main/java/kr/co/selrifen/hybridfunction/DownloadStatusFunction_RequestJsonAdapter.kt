/*
 * Converts DownloadStatusFunction.Request to and from a JSON object with subjectId, tag and
 * subjectApplyId. fromJson starts from a default Request and sets only the keys it found, and it
 * uses a flag to tell an explicit null apart from a missing key. toJson writes all three keys on
 * every call, including nulls.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadStatusFunction_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownloadStatusFunction.Request>() {
  /**
   * Indexes follow this order: 0 is subjectId, 1 is tag, 2 is subjectApplyId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subjectId", "tag", "subjectApplyId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subjectId")

  /**
   * This one nullable adapter serves both tag and subjectApplyId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tag")

  override fun toString(): String = "GeneratedJsonAdapter(DownloadStatusFunction.Request)"

  override fun fromJson(reader: JsonReader): DownloadStatusFunction.Request {
    var subjectId: String? = null
    var tag: String? = null
    var tagSet = false
    var subjectApplyId: String? = null
    var subjectApplyIdSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for subjectId throws at once instead of falling back to the default.
        0 -> subjectId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("subjectId", "subjectId", reader)
        1 -> {
            tag = nullableStringAdapter.fromJson(reader)
            tagSet = true
        }
        2 -> {
            subjectApplyId = nullableStringAdapter.fromJson(reader)
            subjectApplyIdSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DownloadStatusFunction.Request().apply {
      // For {"subjectApplyId":"A1"}, subjectId stays at its "" default, so testParameter returns
      // false.
      this.subjectId = subjectId ?: this.subjectId
      if (tagSet) {this.tag = tag }
      // Applied only when the key was present, so a missing key leaves the constructor's null in
      // place.
      if (subjectApplyIdSet) {this.subjectApplyId = subjectApplyId }
    }
  }

  override fun toJson(writer: JsonWriter, value: DownloadStatusFunction.Request?) {
    // A null request cannot be written here; callers must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subjectId")
    stringAdapter.toJson(writer, value.subjectId)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value.tag)
    writer.name("subjectApplyId")
    nullableStringAdapter.toJson(writer, value.subjectApplyId)
    writer.endObject()
  }
}
