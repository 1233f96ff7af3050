/*
 * Converts OpenMoviePlayerFunction.Request to and from JSON with Moshi. fromJson collects values
 * into locals first and only then copies them onto a new Request, so keys that never appear leave
 * the Request's defaults in place. type, title and url are non-null and reject a JSON null, while
 * the six nullable fields accept null and record with a flag that their key was seen. toJson
 * writes all nine keys in a fixed order.
 */
package kr.co.selrifen.hybridfunction


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import movie.MovieType

class OpenMoviePlayerFunction_RequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenMoviePlayerFunction.Request>() {
  /**
   * Positions here are the indexes selectName returns, so this order must match the numbered
   * branches in fromJson: 0 is type and 8 is subtitleUrl.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "url",
      "startTime", "subjectId", "lessonId", "subjectApplyId", "previewCatCd", "subtitleUrl")

  private val movieTypeAdapter: JsonAdapter<MovieType> =
      moshi.adapter(MovieType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * javaObjectType asks for the boxed Integer, so this adapter can return null for startTime.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "startTime")

  /**
   * The five nullable string fields share this adapter even though it is requested under the name
   * subjectId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "subjectId")

  override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(OpenMoviePlayerFunction.Request)") }

  override fun fromJson(reader: JsonReader): OpenMoviePlayerFunction.Request {
    reader.beginObject()
    var type: MovieType? = null
    var title: String? = null
    var url: String? = null
    var startTime: Int? = null
    // The Set flags tell an explicit null from an absent key: {"startTime":null} assigns null,
    // while leaving the key out skips the assignment and keeps the default.
    var startTimeSet = false
    var subjectId: String? = null
    var subjectIdSet = false
    var lessonId: String? = null
    var lessonIdSet = false
    var subjectApplyId: String? = null
    var subjectApplyIdSet = false
    var previewCatCd: String? = null
    var previewCatCdSet = false
    var subtitleUrl: String? = null
    var subtitleUrlSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values, so the loop stays aligned on the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for type, title or url throws JsonDataException through
          // Util.missingProperty.
          type = movieTypeAdapter.fromJson(reader) ?: throw Util.missingProperty("type", "type",
              reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("title", "title",
              reader)
        }
        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.missingProperty("url", "url", reader)
        }
        3 -> {
          startTime = nullableIntAdapter.fromJson(reader)
          startTimeSet = true
        }
        4 -> {
          subjectId = nullableStringAdapter.fromJson(reader)
          subjectIdSet = true
        }
        5 -> {
          lessonId = nullableStringAdapter.fromJson(reader)
          lessonIdSet = true
        }
        6 -> {
          subjectApplyId = nullableStringAdapter.fromJson(reader)
          subjectApplyIdSet = true
        }
        7 -> {
          previewCatCd = nullableStringAdapter.fromJson(reader)
          previewCatCdSet = true
        }
        8 -> {
          subtitleUrl = nullableStringAdapter.fromJson(reader)
          subtitleUrlSet = true
        }
      }
    }
    reader.endObject()
    return OpenMoviePlayerFunction.Request().apply {
      // A missing type leaves MovieType.NONE, which testParameter rejects.
      this.type = type ?: this.type
      this.title = title ?: this.title
      this.url = url ?: this.url
      if (startTimeSet) {
          this.startTime = startTime
      }
      if (subjectIdSet) {
          this.subjectId = subjectId
      }
      if (lessonIdSet) {
          this.lessonId = lessonId
      }
      if (subjectApplyIdSet) {
          this.subjectApplyId = subjectApplyId
      }
      if (previewCatCdSet) {
          this.previewCatCd = previewCatCd
      }
      if (subtitleUrlSet) {
          this.subtitleUrl = subtitleUrl
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: OpenMoviePlayerFunction.Request?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    movieTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("startTime")
    // Null fields go to the writer like any other value, and whether they appear in the output
    // follows the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.startTime)
    writer.name("subjectId")
    nullableStringAdapter.toJson(writer, value_.subjectId)
    writer.name("lessonId")
    nullableStringAdapter.toJson(writer, value_.lessonId)
    writer.name("subjectApplyId")
    nullableStringAdapter.toJson(writer, value_.subjectApplyId)
    writer.name("previewCatCd")
    nullableStringAdapter.toJson(writer, value_.previewCatCd)
    writer.name("subtitleUrl")
    nullableStringAdapter.toJson(writer, value_.subtitleUrl)
    writer.endObject()
  }
}
