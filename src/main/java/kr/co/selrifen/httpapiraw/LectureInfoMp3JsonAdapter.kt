/*
 * Converts LectureInfoMp3 to and from JSON through Moshi's streaming reader and writer. Reading
 * tracks in a bit mask which of the four keys appeared. It uses the plain constructor when all
 * did, and otherwise a cached, reflected defaults constructor so missing properties get their
 * declared defaults. Writing emits all four keys in a fixed order.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LectureInfoMp3JsonAdapter(
  moshi: Moshi
) : JsonAdapter<LectureInfoMp3>() {
  /**
   * iem_ds is index 2 and feeds the type property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sbjtId", "sbjtName", "iem_ds",
      "lessonList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Only type uses it, so iem_ds may be a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val lessonListAdapter: JsonAdapter<List<LessonInfoMp3?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LessonInfoMp3::class.java),
      emptySet(), "lessonList")

  /**
   * Found on the first read that lacks a key and kept; Volatile makes the stored value visible
   * across threads.
   */
  @Volatile
  private var cachedConstructor: Constructor<LectureInfoMp3>? = null

  override fun fromJson(reader: JsonReader): LectureInfoMp3 {
    var id: String? = null
    var title: String? = null
    var type: String? = null
    var lessonList: List<LessonInfoMp3?>? = null
    // Bits 0 to 3 track id, title, type and lessonList; each key read clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "sbjtId", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("title", "sbjtName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null list throws instead of falling back to the empty default.
          lessonList = lessonListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lessonList", "lessonList", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With four keys, the all-present mask is 0xfffffff0. For a body holding only sbjtId and
    // sbjtName, bits 2 and 3 stay set and mask0 is 0xfffffffc. The reflective path then gives type
    // an empty string and lessonList an empty list.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LectureInfoMp3(
          id = id as String,
          title = title as String,
          type = type,
          lessonList = lessonList as List<LessonInfoMp3?>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          LectureInfoMp3::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      // mask0 selects which arguments the synthetic constructor replaces with defaults; the last
      // null fills its marker parameter.
      localConstructor.newInstance(
          id,
          title,
          type,
          lessonList,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the four keys in the same order as options; a null type appears only if the writer's
   * serializeNulls setting allows it.
   */
  override fun toJson(writer: JsonWriter, value: LectureInfoMp3?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sbjtId")
    stringAdapter.toJson(writer, value.id)
    writer.name("sbjtName")
    stringAdapter.toJson(writer, value.title)
    writer.name("iem_ds")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("lessonList")
    lessonListAdapter.toJson(writer, value.lessonList)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LectureInfoMp3").append(')') }
}
