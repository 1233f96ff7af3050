/*
 * Converts between JSON objects and LessonInfoMp3 values with Moshi, using the keys lessonId, grp,
 * title and mp3List. fromJson records which keys appeared in mask0. When all four appeared, it
 * uses the plain constructor. Otherwise it uses a cached reflective defaults constructor, so
 * absent keys take the data class defaults: an empty id and title, a null orderIndex and an empty
 * mp3List. toJson writes all four keys in the same order.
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

class LessonInfoMp3JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LessonInfoMp3>() {

    private val options: Options = Options.of("lessonId", "grp", "title", "mp3List")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderIndex")

    /**
     * A JSON null for the whole mp3List makes fromJson throw instead of using the empty default.
     */
    private val mp3ListAdapter: JsonAdapter<List<EnglishMp3?>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        EnglishMp3::class.java), emptySet(), "mp3List")

    @Volatile
    private var constructorRef: Constructor<LessonInfoMp3>? = null

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(LessonInfoMp3)") }

    override fun fromJson(reader: JsonReader): LessonInfoMp3 {
        var id: String? = null
        var orderIndex: String? = null
        var title: String? = null
        var mp3List: List<EnglishMp3?>? = null
        // The low four bits stand for lessonId, grp, title and mp3List in options order; each
        // starts set and is cleared when its key is read, and a repeated key keeps its last value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "lessonId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    orderIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    mp3List = mp3ListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mp3List", "mp3List", reader)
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
        // 0xfffffff0 means all four low bits were cleared. For example, a body holding only
        // lessonId "L1" leaves 0xfffffffe, so the reflective path builds LessonInfoMp3("L1", null,
        // "", emptyList()).
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are provided, evaluate the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return LessonInfoMp3(
                id = id as String,
                orderIndex = orderIndex,
                title = title as String,
                mp3List = mp3List as List<EnglishMp3?>,
            )
        }
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<LessonInfoMp3> = this.constructorRef ?:
        LessonInfoMp3::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Each bit still set makes the constructor ignore the null passed for that parameter and
        // use its default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            orderIndex,
            title,
            mp3List,
            mask0,
            null
        )
    }

    /**
     * A null LessonInfoMp3 is refused; a null orderIndex is handed to the writer, which emits or
     * drops it according to its null setting.
     */
    override fun toJson(writer: JsonWriter, value_: LessonInfoMp3?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lessonId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("grp")
        nullableStringAdapter.toJson(writer, value_.orderIndex)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("mp3List")
        mp3ListAdapter.toJson(writer, value_.mp3List)
        writer.endObject()
    }
}
