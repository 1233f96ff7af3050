/*
 * Reads and writes RawLessonInfo as a JSON object with keys resultCd, dataExists and result_set,
 * each value handled by a per-field adapter taken from the Moshi instance. fromJson records in a
 * bit mask which of dataExists and result_set were present. When both were, it calls the primary
 * constructor directly. Otherwise it looks up, caches and invokes the constructor that takes the
 * mask, so absent fields get their defaults.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RawLessonInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawLessonInfo>() {

    /**
     * selectName returns the index in this list, so 0, 1 and 2 must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd", "dataExists", "result_set")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    private val dataExistsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataExists")

    private val resultSetAdapter: JsonAdapter<LessonInfo?> = moshi.adapter(LessonInfo::class.java, emptySet(), "result_set")

    @Volatile
    private var cachedConstructor: Constructor<RawLessonInfo>? = null

    override fun fromJson(reader: JsonReader): RawLessonInfo {
        var resultCd: String? = null
        var dataExists: String? = null
        var result_set: LessonInfo? = null
        // All bits start set; bit 1 is cleared when dataExists is read and bit 2 when result_set
        // is read, while a set bit asks the defaults constructor for that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
      0 -> resultCd = resultCdAdapter.fromJson(reader)
                1 -> {
                dataExists = dataExistsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataExists",
                "dataExists", reader)
                mask = mask and 2.inv()
                }
                2 -> {
                result_set = resultSetAdapter.fromJson(reader)
                mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -7 is every bit except 1 and 2, so both keys were present; e.g. only dataExists present
        // leaves mask at -3 and takes the reflective path.
        if (mask == -7) {
            return RawLessonInfo(
                resultCd = resultCd,
                dataExists = dataExists!!,
                result_set = result_set
            )
        } else {
            // Missing values are filled in by the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RawLessonInfo> =
            this.cachedConstructor ?: RawLessonInfo::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, LessonInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.cachedConstructor = it }
            return localConstructor.newInstance(
            resultCd, dataExists, result_set, mask, /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RawLessonInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        resultCdAdapter.toJson(writer, value.resultCd)
        writer.name("dataExists")
        dataExistsAdapter.toJson(writer, value.dataExists)
        writer.name("result_set")
        resultSetAdapter.toJson(writer, value.result_set)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RawLessonInfo").append(')')
    }
}
