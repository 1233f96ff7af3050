/*
 * Converts RawLectureInfoDownload to and from JSON with Moshi. fromJson walks the object's fields
 * and hands each known one to its own sub-adapter. It records in a bit mask which defaulted fields
 * were present, and that mask decides between the ordinary constructor and a cached reflective
 * constructor that applies Kotlin defaults. toJson writes all three fields in a fixed order.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RawLectureInfoDownloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawLectureInfoDownload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd", "dataExists", "result_set")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    private val dataExistsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataExists")

    private val resultSetAdapter: JsonAdapter<LectureInfoDownload?> = moshi.adapter(LectureInfoDownload::class.java, emptySet(), "result_set")

    // Cached constructor that takes the defaults mask
    @Volatile
    private var constructorRef: Constructor<RawLectureInfoDownload>? = null

    override fun fromJson(reader: JsonReader): RawLectureInfoDownload {
        var resultCd: String? = null
        var dataExists: String? = null
        var resultSet: LectureInfoDownload? = null
        // Starts with every bit set. Bit 1 stands for dataExists and bit 2 for result_set, and
        // each bit is cleared only when that field is read.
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
                    // An explicit JSON null for dataExists is rejected. An absent key instead
                    // leaves bit 1 set, so the default "Y" is used.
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
        // Example: when both fields are present, -1 and 0xfffffffd and 0xfffffffb gives
        // 0xfffffff9, so the plain constructor runs. If result_set is missing, the mask stays
        // 0xfffffffd and the other branch is taken.
        return if (mask0 == 0xfffffff9.toInt()) {
            RawLectureInfoDownload(
                resultCd = resultCd,
                dataExists = dataExists as String,
                result_set = resultSet
            )
        } else {
            // Looks up the constructor with the extra Int mask and marker parameters once and
            // stores it for later calls. Concurrent first calls may each look it up before either
            // one stores it.
            val localConstructor: Constructor<RawLectureInfoDownload> = this.constructorRef ?: RawLectureInfoDownload::class.java.getDeclaredConstructor(String::class.java, String::class.java, LectureInfoDownload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                resultCd,
                dataExists,
                resultSet,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null object instead of writing JSON null. resultCd and result_set are still
     * passed to their adapters when they are null.
     */
    override fun toJson(writer: JsonWriter, value: RawLectureInfoDownload?) {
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

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(${"RawLectureInfoDownload"})") }
}
