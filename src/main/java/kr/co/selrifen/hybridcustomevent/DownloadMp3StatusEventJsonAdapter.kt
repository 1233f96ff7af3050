/*
 * Converts DownloadMp3StatusEvent to and from a JSON object with "subjectId", "downloadList" and
 * "tag". subjectId and downloadList are required. Each list element is handled by the adapter the
 * Moshi instance supplies for DownloadMp3StatusData. Only tag has a default, tracked in bit 2 of
 * mask0, which decides between the plain constructor and a cached reflective constructor that
 * fills in the default.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DownloadMp3StatusEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownloadMp3StatusEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subjectId", "downloadList", "tag")

  private val subjectIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subjectId")

  /**
   * Types.newParameterizedType builds the List<DownloadMp3StatusData> type, so Moshi picks a
   * collection adapter that reads a JSON array element by element. An empty array gives an empty
   * list.
   */
  private val downloadListAdapter: JsonAdapter<List<DownloadMp3StatusData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DownloadMp3StatusData::class.java),
      emptySet(), "downloadList")

  private val tagAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "tag")

  @Volatile
  private var cachedConstructor: Constructor<DownloadMp3StatusEvent>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DownloadMp3StatusEvent").append(')') }

  override fun fromJson(reader: JsonReader): DownloadMp3StatusEvent? {
    var subjectId: String? = null
    var downloadList: List<DownloadMp3StatusData>? = null
    var tag: String? = null
    // Only bit 2 is used: 0xfffffffb (-5) is -1 with that bit cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subjectId = subjectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjectId",
            "subjectId", reader)
        1 -> downloadList = downloadListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("downloadList", "downloadList", reader)
        2 -> {
          tag = tagAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"subjectId":"s","downloadList":[]} leaves mask0 at -1, so the reflective
    // constructor runs with tag left to its default null. Adding "tag":null gives -5 and the
    // direct call.
    return if (mask0 == 0xfffffffb.toInt()) {
      DownloadMp3StatusEvent(
        subjectId = subjectId ?: throw Util.missingProperty("subjectId", "subjectId", reader),
        downloadList = downloadList ?: throw Util.missingProperty("downloadList", "downloadList",
            reader),
        tag = tag
      )
    } else {
      // The lookup uses the erased List::class.java because the JVM constructor signature carries
      // no element type. The trailing Int and marker parameters identify the default-argument
      // constructor.
      val localConstructor: Constructor<DownloadMp3StatusEvent> = this.cachedConstructor ?:
          DownloadMp3StatusEvent::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          subjectId ?: throw Util.missingProperty("subjectId", "subjectId", reader),
          downloadList ?: throw Util.missingProperty("downloadList", "downloadList", reader),
          tag,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DownloadMp3StatusEvent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subjectId")
    subjectIdAdapter.toJson(writer, value.subjectId)
    writer.name("downloadList")
    downloadListAdapter.toJson(writer, value.downloadList)
    writer.name("tag")
    tagAdapter.toJson(writer, value.tag)
    writer.endObject()
  }
}
