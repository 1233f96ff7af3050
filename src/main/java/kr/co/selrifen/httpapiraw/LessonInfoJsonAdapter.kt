/*
 * Converts between JSON objects and LessonInfo values with Moshi. fromJson reads the object once
 * and stores each known key in a local. Each key it reads clears one bit of mask0, and unknown
 * keys are skipped. When all 13 keys appeared, it calls the LessonInfo constructor directly.
 * Otherwise it calls a defaults constructor, found by reflection, which receives mask0 so that
 * parameters whose keys were absent take their declared defaults. toJson writes all 13 keys back
 * in a fixed order, using the same nested adapters, which are resolved once at construction.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LessonInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LessonInfo>() {
    
    /**
     * selectName returns the position of the matched name in this list, so this order must match
     * the when branches in fromJson and the bit each branch clears. Several JSON names differ from
     * the property names: lessonName feeds title and playMedGbn feeds quality.
     */
    private val options: Options = Options.of("lessonId", "lessonIndex", "lessonName", "lessonType", "otYn", "playMedGbn", "playUrl", "captionUrl", "duration", "studyTime", "lastPosition", "creDate", "indexList")
    
    /**
     * Serves the properties that may not be null; a JSON null read through it makes fromJson throw
     * via Util.unexpectedNull. The last argument names the property for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "index")
    
    /**
     * A JSON null for the whole indexList is rejected in fromJson rather than replaced by a
     * default.
     */
    private val indexListAdapter: JsonAdapter<List<IndexInfo?>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            IndexInfo::class.java), emptySet(), "indexList")
    
    @Volatile
    private var constructorRef: Constructor<LessonInfo>? = null
    
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(LessonInfo)") }
    
    override fun fromJson(reader: JsonReader): LessonInfo {
        var id: String? = null
        var index: String? = null
        var title: String? = null
        var type: String? = null
        var otYn: String? = null
        var playQuality: String? = null
        var playUrl: String? = null
        var captionUrl: String? = null
        var duration: String? = null
        var studyTime: String? = null
        var lastPosition: String? = null
        var creDate: String? = null
        var indexList: List<IndexInfo?>? = null
        // Bit n stands for the n-th name in options and starts set; each branch clears its bit
        // after storing the value. For example, reading only lessonId and lessonName clears bits 0
        // and 2, leaving 0xfffffffa. A repeated key overwrites the earlier value and clears the
        // same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here; only an absent key lets the default
                    // apply.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "lessonId",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // A JSON null still counts as provided, so the constructor gets null rather
                    // than the default.
                    index = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "lessonName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "lessonType",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    otYn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otYn", "otYn",
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    playQuality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    playUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    captionUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    studyTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    lastPosition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    creDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    indexList = indexListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indexList",
                            "indexList", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe000 is -1 with its low 13 bits cleared, so the check holds only when every key
        // was read. The casts below cannot fail then, because a required field's bit is cleared
        // only after a non-null value was stored. In the 0xfffffffa example, the check fails and
        // the reflective path runs.
        if (mask0 == 0xffffe000.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return LessonInfo(
                id = id as String,
                index = index,
                title = title as String,
                type = type as String,
                otYn = otYn as String,
                quality = playQuality,
                playUrl = playUrl,
                captionUrl = captionUrl,
                duration = duration,
                studyTime = studyTime,
                lastPosition = lastPosition,
                creDate = creDate,
                indexList = indexList as List<IndexInfo?>,
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<LessonInfo> = this.constructorRef ?:
        LessonInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // mask0 makes every parameter whose bit is still set take its default, replacing the null
        // placeholder passed for it; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            index,
            title,
            type,
            otYn,
            playQuality,
            playUrl,
            captionUrl,
            duration,
            studyTime,
            lastPosition,
            creDate,
            indexList,
            mask0,
            null
        )
    }
    
    /**
     * Writes every key in options order, including nullable ones; whether a null is emitted or
     * dropped depends on the writer's null setting. A null LessonInfo is refused; wrap the adapter
     * with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: LessonInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lessonId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("lessonIndex")
        nullableStringAdapter.toJson(writer, value_.index)
        writer.name("lessonName")
        stringAdapter.toJson(writer, value_.title)
        writer.name("lessonType")
        stringAdapter.toJson(writer, value_.type)
        writer.name("otYn")
        stringAdapter.toJson(writer, value_.otYn)
        writer.name("playMedGbn")
        nullableStringAdapter.toJson(writer, value_.quality)
        writer.name("playUrl")
        nullableStringAdapter.toJson(writer, value_.playUrl)
        writer.name("captionUrl")
        nullableStringAdapter.toJson(writer, value_.captionUrl)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("studyTime")
        nullableStringAdapter.toJson(writer, value_.studyTime)
        writer.name("lastPosition")
        nullableStringAdapter.toJson(writer, value_.lastPosition)
        writer.name("creDate")
        nullableStringAdapter.toJson(writer, value_.creDate)
        writer.name("indexList")
        indexListAdapter.toJson(writer, value_.indexList)
        writer.endObject()
    }
}
