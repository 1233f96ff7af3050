/*
 * Handles JSON for RawLectureInfoMp3. fromJson streams through the object, sends resultCd,
 * dataExists and result_set to separate sub-adapters and ignores any other key. Because dataExists
 * and result_set have defaults, their presence is recorded in mask0, and an incomplete object is
 * built through the cached defaults constructor. toJson is the inverse and writes all three names
 * every time.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RawLectureInfoMp3JsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawLectureInfoMp3>() {
    /**
     * The index order here must match the when branches below: 0 is resultCd, 1 is dataExists, 2
     * is result_set.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd", "dataExists", "result_set")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    /**
     * This adapter is typed non-null, and the check in fromJson throws if it returns null.
     */
    private val dataExistsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataExists")

    private val resultSetAdapter: JsonAdapter<LectureInfoMp3?> = moshi.adapter(LectureInfoMp3::class.java, emptySet(), "result_set")

    // Cached constructor that takes the defaults mask
    @Volatile
    private var constructorRef: Constructor<RawLectureInfoMp3>? = null

    override fun fromJson(reader: JsonReader): RawLectureInfoMp3 {
        var resultCd: String? = null
        var dataExists: String? = null
        var resultSet: LectureInfoMp3? = null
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
                    if (dataExists == null) {
                        throw Util.unexpectedNull("dataExists", "dataExists", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    resultSet = resultSetAdapter.fromJson(reader) 
                    // Bit 2 is cleared even when result_set is JSON null, so an explicit null is
                    // stored directly rather than taken from the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"resultCd":"0","dataExists":"N"} leaves mask0 at 0xfffffffd, so this test
        // fails and result_set comes from its default of null.
        return if (mask0 == 0xfffffff9.toInt()) {
            RawLectureInfoMp3(
                resultCd = resultCd,
                dataExists = dataExists as String,
                result_set = resultSet
            )
        } else {
            // The parameter types must follow the data class property order, then Int for the mask
            // and the marker class. Any change to RawLectureInfoMp3's properties requires updating
            // this list.
            val localConstructor: Constructor<RawLectureInfoMp3> = this.constructorRef ?: RawLectureInfoMp3::class.java.getDeclaredConstructor(String::class.java, String::class.java, LectureInfoMp3::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                resultCd,
                dataExists,
                resultSet,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RawLectureInfoMp3?) {
        // Writing a null object is not supported here; wrap the adapter with nullSafe() for that.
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

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(${"RawLectureInfoMp3"})") }
}
