/*
 * Maps RawLectureInfo to and from a JSON object with resultCd, dataExists and result_set keys.
 * Parsing collects each field through its Moshi sub-adapter, skips unknown keys and tracks in
 * mask0 which defaulted properties appeared. When one is absent, the Kotlin defaults constructor,
 * found by reflection and cached in constructorRef, fills it in. Writing emits the three keys in
 * declaration order.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RawLectureInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawLectureInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd", "dataExists", "result_set")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    private val dataExistsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataExists")

    private val resultSetAdapter: JsonAdapter<LectureInfo?> = moshi.adapter(LectureInfo::class.java, emptySet(), "result_set")

    // Cached constructor that takes the defaults mask
    @Volatile
    private var constructorRef: Constructor<RawLectureInfo>? = null

    override fun fromJson(reader: JsonReader): RawLectureInfo {
        var resultCd: String? = null
        var dataExists: String? = null
        var resultSet: LectureInfo? = null
        // Bits 1 and 2 track dataExists and result_set. Clearing a bit marks that the JSON
        // supplied the field, so a bit left set asks the defaults constructor for that property's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultCd = resultCdAdapter.fromJson(reader) 
                }
                1 -> {
                    dataExists = dataExistsAdapter.fromJson(reader) 
                    // Null is refused because dataExists is non-null in RawLectureInfo; only
                    // omitting the key falls back to "Y".
                    if (dataExists == null) {
                        throw Util.unexpectedNull("dataExists", "dataExists", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    resultSet = resultSetAdapter.fromJson(reader) 
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. It is reached only when both defaulted
        // fields were read, so the cast of dataExists to String cannot fail here.
        return if (mask0 == 0xfffffff9.toInt()) {
            RawLectureInfo(
                resultCd = resultCd,
                dataExists = dataExists as String,
                result_set = resultSet
            )
        } else {
            // The reflective lookup happens on the first call that needs defaults; later calls
            // reuse the cached constructor.
            val localConstructor: Constructor<RawLectureInfo> = this.constructorRef ?: RawLectureInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, LectureInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The final null argument fills the marker parameter, and mask0 tells the constructor
            // which defaults to apply. For example, an object with only resultCd keeps bits 1 and
            // 2 set and yields dataExists "Y" and result_set null.
            localConstructor.newInstance(
                resultCd,
                dataExists,
                resultSet,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RawLectureInfo?) {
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

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(${"RawLectureInfo"})") }
}
