/*
 * Converts LessonInfoDownload to and from a JSON object with Moshi. fromJson finds each key by its
 * position in a fixed options table, decodes the value with a delegate adapter, and clears that
 * parameter's mask bit. When all thirteen keys were seen, it calls the primary constructor;
 * otherwise it calls Kotlin's default-argument constructor reflectively, so missing keys take the
 * data class defaults. toJson writes every property back under the same keys.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LessonInfoDownloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LessonInfoDownload>() {

    /**
     * Order matters: selectName returns a key's position in this list, and that position is both
     * the case number in fromJson and the bit index in the mask, so inserting or reordering a key
     * must shift both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lessonId",
        "lessonIndex",
        "lessonName",
        "lessonType",
        "otYn",
        "downMedGbn",
        "downloadUrl",
        "captionUrl",
        "duration",
        "studyTime",
        "lastPosition",
        "creDate",
        "indexList",
    )

    /**
     * Serves the four non-null String properties (id, title, type, otYn); fromJson can still
     * return null for a JSON null, which each caller rejects.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The nullable String properties use this adapter, and a JSON null is stored as is.
     */
    private val indexAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "index")

    /**
     * Decodes a JSON array into a List of IndexInfo, built with Types.newParameterizedType because
     * List<IndexInfo?> has no runtime class of its own.
     */
    private val indexListAdapter: JsonAdapter<List<IndexInfo?>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IndexInfo::class.java), emptySet(), "indexList")

    @Volatile
    private var ctorCache: Constructor<LessonInfoDownload>? = null

    override fun fromJson(reader: JsonReader): LessonInfoDownload {
        reader.beginObject()
        // A cleared bit marks a parameter read from JSON; set bits take the constructor default.
        var mask = -1
        // Locals start null; on the reflective path, a null in a slot whose mask bit is still set
        // is replaced by that parameter's default.
        var indexList: List<IndexInfo?>? = null
        var id: String? = null
        var index: String? = null
        var title: String? = null
        var type: String? = null
        var otFlag: String? = null
        var downQuality: String? = null
        var downloadUrl: String? = null
        var captionUrl: String? = null
        var duration: String? = null
        var studyTime: String? = null
        var lastPosition: String? = null
        var creDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra fields do not
                    // fail decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails with Util.unexpectedNull, which
                    // names both the Kotlin property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "lessonId", reader)
                    }
                    // A repeated key clears the same bit again, and its later value overwrites the
                    // earlier one.
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    index = indexAdapter.fromJson(reader)
                    // A nullable property still counts as read when its value is JSON null, so the
                    // bit is cleared and null is passed explicitly.
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    title = idAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "lessonName", reader)
                    }
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    type = idAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "lessonType", reader)
                    }
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    otFlag = idAdapter.fromJson(reader)
                    if (otFlag == null) {
                        throw Util.unexpectedNull("otYn", "otYn", reader)
                    }
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    downQuality = indexAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    downloadUrl = indexAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    captionUrl = indexAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    duration = indexAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    studyTime = indexAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    lastPosition = indexAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }

                11 -> {
                    creDate = indexAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }

                12 -> {
                    indexList = indexListAdapter.fromJson(reader)
                    if (indexList == null) {
                        throw Util.unexpectedNull("indexList", "indexList", reader)
                    }
                    mask = mask and 0x00001000.inv()
                }
            }
        }
        reader.endObject()
        // All 13 bits cleared leaves 0xffffe000. Example: JSON without creDate keeps bit 0x800
        // set, so the mask is 0xffffe800 and decoding goes to the reflective constructor, where
        // creDate takes its default.
        if (mask == 0xffffe000.toInt()) {
            // Every key was present here, so the casts cannot fail, because each non-null local
            // was checked when it was read.
            return LessonInfoDownload(
                id = id as String,
                index = index,
                title = title as String,
                type = type as String,
                otYn = otFlag as String,
                quality = downQuality,
                downloadUrl = downloadUrl,
                captionUrl = captionUrl,
                duration = duration,
                totalPlayTime = studyTime,
                latestPosition = lastPosition,
                creDate = creDate,
                indexList = indexList as List<IndexInfo?>
            )
        }
        // The parameter types are the 13 property types in declaration order, then the Int mask
        // and the marker type, matching the extra constructor Kotlin provides for default
        // arguments.
        val constructor: Constructor<LessonInfoDownload> =
            this.ctorCache ?: LessonInfoDownload::class.java.getDeclaredConstructor(
                *arrayOf(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            ).also {
                ctorCache = it
            }
        // Arguments follow the constructor's parameter order; the trailing null fills the marker
        // slot, and the mask tells the constructor which arguments to replace with defaults.
        return constructor.newInstance(id, index, title, type, otFlag, downQuality, downloadUrl, captionUrl, duration, studyTime, lastPosition, creDate, indexList,
            mask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: LessonInfoDownload?) {
        // A null value is rejected rather than written as JSON null; callers that need to write
        // null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lessonId")
        this.idAdapter.toJson(writer, value.id)
        writer.name("lessonIndex")
        this.indexAdapter.toJson(writer, value.index)
        writer.name("lessonName")
        this.idAdapter.toJson(writer, value.title)
        writer.name("lessonType")
        this.idAdapter.toJson(writer, value.type)
        writer.name("otYn")
        this.idAdapter.toJson(writer, value.otYn)
        writer.name("downMedGbn")
        this.indexAdapter.toJson(writer, value.quality)
        writer.name("downloadUrl")
        this.indexAdapter.toJson(writer, value.downloadUrl)
        writer.name("captionUrl")
        this.indexAdapter.toJson(writer, value.captionUrl)
        writer.name("duration")
        this.indexAdapter.toJson(writer, value.duration)
        writer.name("studyTime")
        this.indexAdapter.toJson(writer, value.totalPlayTime)
        writer.name("lastPosition")
        this.indexAdapter.toJson(writer, value.latestPosition)
        writer.name("creDate")
        this.indexAdapter.toJson(writer, value.creDate)
        writer.name("indexList")
        this.indexListAdapter.toJson(writer, value.indexList)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, the same for every instance.
     */
    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(LessonInfoDownload)") }
    }
}
