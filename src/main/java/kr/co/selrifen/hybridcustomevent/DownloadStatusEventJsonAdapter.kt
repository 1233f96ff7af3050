/*
 * Reads and writes DownloadStatusEvent as JSON, handing downloadList elements to the
 * List<DownloadStatusData> adapter obtained from Moshi. subjectId and downloadList are required
 * and non-null, while tag is optional, so fromJson records in a bitmask whether tag appeared. When
 * tag was present the ordinary constructor is called. Otherwise a reflected constructor that
 * accepts the mask lets the declared default of tag apply, and that constructor is cached in
 * constructorRef for later calls.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class DownloadStatusEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadStatusEvent>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "subjectId",
      "downloadList",
      "tag",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "subjectId",
  )

  private val downloadListAdapter: JsonAdapter<List<DownloadStatusData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DownloadStatusData::class.java), emptySet(), "downloadList")

  private val tagAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(),
      "tag",
  )

  @Volatile
  private var constructorRef: Constructor<DownloadStatusEvent>? = null

  override fun fromJson(reader: JsonReader): DownloadStatusEvent {
    var subjectId: String? = null
    var downloadList: List<DownloadStatusData>? = null
    var tag: String? = null
    reader.beginObject()
    // All bits start set, meaning every defaultable parameter still takes its default; bit 2
    // stands for tag, the third constructor parameter.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // subjectId
          subjectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectId", "subjectId", reader)
        }
        1 -> {
          // downloadList
          downloadList = downloadListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("downloadList", "downloadList", reader)
        }
        2 -> {
          // tag
          tag = tagAdapter.fromJson(reader)
          // Clears bit 2, so -1 becomes 0xfffffffb, marking tag as supplied even when the JSON
          // value is null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Equality holds only when tag was seen, because tag is the sole defaultable parameter and its
    // bit is the only one ever cleared.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (subjectId == null) {
        throw Util.missingProperty("subjectId", "subjectId", reader)
      } else if (downloadList == null) {
        throw Util.missingProperty("downloadList", "downloadList", reader)
      }
      return DownloadStatusEvent(
          subjectId = subjectId!!,
          downloadList = downloadList!!,
          tag = tag
      )
    } else {
      @Suppress("UNCHECKED_CAST") // Constructor is populated lazily
      val localConstructor: Constructor<DownloadStatusEvent> = this.constructorRef ?:
          DownloadStatusEvent::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      if (subjectId == null) {
        throw Util.missingProperty("subjectId", "subjectId", reader)
      } else if (downloadList == null) {
        throw Util.missingProperty("downloadList", "downloadList", reader)
      }
      // mask0 is still -1 here, so bit 2 tells the constructor to ignore the null tag argument and
      // use the declared default; the trailing null fills the marker parameter.
      val instance = localConstructor.newInstance(
          subjectId,
          downloadList,
          tag,
          mask0,
          null,
      )
      return instance
    }
  }

  override fun toJson(writer: JsonWriter, value_: DownloadStatusEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subjectId")
    stringAdapter.toJson(writer, value_.subjectId)
    writer.name("downloadList")
    downloadListAdapter.toJson(writer, value_.downloadList)
    writer.name("tag")
    tagAdapter.toJson(writer, value_.tag)
    writer.endObject()
  }

  /**
   * Capacity 41 matches the result's length: 21 prefix characters, 19 for the class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("DownloadStatusEvent").append(')')
  }
}
