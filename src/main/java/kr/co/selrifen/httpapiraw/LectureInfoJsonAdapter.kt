/*
 * Reads and writes LectureInfo as JSON with a streaming JsonReader and JsonWriter. Strings, the
 * lesson list and the rcmdTdLecture object go to adapters built once from the Moshi passed in.
 * fromJson gathers the eleven recognised keys into locals along with a bit mask of which ones
 * appeared. It then builds the object directly when all keys are present, or through a cached,
 * reflected defaults constructor otherwise. toJson writes the same eleven keys in the same order.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LectureInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LectureInfo>() {
  /**
   * The index order here is what selectName returns and drives the branch numbers and bit
   * positions in fromJson; the key rcmdTdLecture lands in the nextLectureInfo property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sbjtId", "sbjtName",
      "sbjtImage", "sbjtapplyId", "lessonList", "rcmdTdLecture", "bnrImgId", "bnrImgUrl",
      "bnrTgtUrl", "bnrOpnYn", "appOpnGbn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val lessonListAdapter: JsonAdapter<List<LessonInfo?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LessonInfo::class.java),
      emptySet(), "lessonList")

  /**
   * Its result may be null, and fromJson stores a null here without error.
   */
  private val nextLectureInfoAdapter: JsonAdapter<NextLectureInfo?> =
      moshi.adapter(NextLectureInfo::class.java, emptySet(), "nextLectureInfo")

  /**
   * Looked up on the first read that lacks a key and reused afterwards; Volatile publishes it to
   * other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<LectureInfo>? = null

  override fun fromJson(reader: JsonReader): LectureInfo {
    var id: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var applyId: String? = null
    var lessonList: List<LessonInfo?>? = null
    var nextLectureInfo: NextLectureInfo? = null
    var bnrImgId: String? = null
    var bnrImgUrl: String? = null
    var bnrTgtUrl: String? = null
    var bnrOpnYn: String? = null
    var appOpnGbn: String? = null
    // All bits start set; each key read clears the bit of its index, so bits left set after the
    // loop name the parameters that need defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // sbjtId, sbjtName and lessonList are the only keys whose JSON null throws; the other
          // eight keys keep null.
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
          applyId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          lessonList = lessonListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lessonList", "lessonList", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // Clears bit 5 (0x20) even when the object is null, so a null overrides the default.
          nextLectureInfo = nextLectureInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          bnrImgId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          bnrImgUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          bnrTgtUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          bnrOpnYn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          appOpnGbn = nullableStringAdapter.fromJson(reader)
          // appOpnGbn uses bit 10, the highest bit the mask tracks.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The eleven keys clear bits 0 to 10, which leaves 0xfffff800 only when all appeared. A body
    // lacking just appOpnGbn keeps bit 10, giving 0xfffffc00, and takes the reflective branch.
    return if (mask0 == 0xfffff800.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LectureInfo(
          id = id as String,
          title = title as String,
          imageUrl = imageUrl,
          applyId = applyId,
          lessonList = lessonList as List<LessonInfo>,
          nextLectureInfo = nextLectureInfo,
          bnrImgId = bnrImgId,
          bnrImgUrl = bnrImgUrl,
          bnrTgtUrl = bnrTgtUrl,
          bnrOpnYn = bnrOpnYn,
          appOpnGbn = appOpnGbn
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?:
          LectureInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, NextLectureInfo::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.cachedConstructor = it }
      // mask0 tells the synthetic constructor which arguments to replace with defaults; the final
      // null fills its marker parameter.
      localConstructor.newInstance(
          id,
          title,
          imageUrl,
          applyId,
          lessonList,
          nextLectureInfo,
          bnrImgId,
          bnrImgUrl,
          bnrTgtUrl,
          bnrOpnYn,
          appOpnGbn,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all eleven keys in the same order as options; whether null-valued keys appear depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: LectureInfo?) {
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
    writer.name("lessonList")
    lessonListAdapter.toJson(writer, value.lessonList)
    writer.name("rcmdTdLecture")
    // The nextLectureInfo property is written back under rcmdTdLecture, matching the read side.
    nextLectureInfoAdapter.toJson(writer, value.nextLectureInfo)
    writer.name("bnrImgId")
    nullableStringAdapter.toJson(writer, value.bnrImgId)
    writer.name("bnrImgUrl")
    nullableStringAdapter.toJson(writer, value.bnrImgUrl)
    writer.name("bnrTgtUrl")
    nullableStringAdapter.toJson(writer, value.bnrTgtUrl)
    writer.name("bnrOpnYn")
    nullableStringAdapter.toJson(writer, value.bnrOpnYn)
    writer.name("appOpnGbn")
    nullableStringAdapter.toJson(writer, value.appOpnGbn)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LectureInfo").append(')') }
}
