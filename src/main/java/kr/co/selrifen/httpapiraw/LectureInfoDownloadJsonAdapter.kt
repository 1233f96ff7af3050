/*
 * Converts LectureInfoDownload to and from JSON by streaming through a JsonReader or JsonWriter.
 * Reading collects each recognised key into a local and records in a bit mask which keys appeared.
 * It then calls the constructor directly, or, when any key was missing, calls the defaults
 * constructor found by reflection so absent properties take their declared defaults. Writing emits
 * all nine keys in a fixed order. The delegate adapters are built once per instance from the Moshi
 * passed in, and the reflected constructor is cached on first use.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LectureInfoDownloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LectureInfoDownload>() {
  /**
   * Key order fixes the indices selectName returns: sbjtId is 0 and lessonList is 8, matching the
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sbjtId", "sbjtName",
      "sbjtImage", "sbjtapplyId", "targetCode", "grade", "learnStepNm", "captionYn", "lessonList")

  /**
   * A null result for sbjtId or sbjtName makes fromJson throw rather than fall back to the
   * default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by the six optional string keys; a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val lessonListAdapter: JsonAdapter<List<LessonInfoDownload?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LessonInfoDownload::class.java),
      emptySet(), "lessonList")

  /**
   * Filled on the first read that lacks a key. Volatile lets other threads see the stored value,
   * and two threads racing here only repeat the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<LectureInfoDownload>? = null

  override fun fromJson(reader: JsonReader): LectureInfoDownload {
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var applyId: String? = null
    var targetCode: String? = null
    var grade: String? = null
    var learnStepName: String? = null
    var captionYn: String? = null
    var lessonList: List<LessonInfoDownload?>? = null
    // Starts with all bits set; key i clears bit i, so a bit still set after the loop marks a
    // parameter whose default must be used.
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
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit null clears the bit like any other value, so null replaces the
          // empty-string default.
          applyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          targetCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          grade = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          learnStepName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          captionYn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          lessonList = lessonListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lessonList", "lessonList", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The nine keys clear bits 0 to 8, which leaves 0xfffffe00 only when every key was present. If
    // only grade is missing, bit 5 stays set, mask0 is 0xfffffe20 and the reflective branch runs.
    return if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LectureInfoDownload(
          id = id as String,
          title = title as String,
          imageUrl = imageUrl,
          applyId = applyId,
          targetCode = targetCode,
          grade = grade,
          learnStepName = learnStepName,
          captionYn = captionYn,
          lessonList = lessonList as List<LessonInfoDownload?>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          LectureInfoDownload::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      // The synthetic constructor reads mask0 to decide which arguments to replace with defaults,
      // so the nulls passed for absent keys are not used; the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          id,
          title,
          imageUrl,
          applyId,
          targetCode,
          grade,
          learnStepName,
          captionYn,
          lessonList,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all nine keys in the same order as options; whether null-valued keys appear depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: LectureInfoDownload?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sbjtId")
    stringAdapter.toJson(writer, value.id)
    writer.name("sbjtName")
    stringAdapter.toJson(writer, value.title)
    writer.name("sbjtImage")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("sbjtapplyId")
    nullableStringAdapter.toJson(writer, value.applyId)
    writer.name("targetCode")
    nullableStringAdapter.toJson(writer, value.targetCode)
    writer.name("grade")
    nullableStringAdapter.toJson(writer, value.grade)
    writer.name("learnStepNm")
    nullableStringAdapter.toJson(writer, value.learnStepName)
    writer.name("captionYn")
    nullableStringAdapter.toJson(writer, value.captionYn)
    writer.name("lessonList")
    lessonListAdapter.toJson(writer, value.lessonList)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the resulting text, so the builder never grows.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LectureInfoDownload").append(')') }
}
