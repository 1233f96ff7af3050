/*
 * Reads and writes RawLectureTestCheck as a JSON object with resultCd and conditionYn. Both are
 * nullable strings handled by one shared Moshi adapter, and unknown keys are skipped while
 * reading.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawLectureTestCheckJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawLectureTestCheck>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd", "conditionYn")

    /**
     * This adapter serves both fields, since each is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    override fun fromJson(reader: JsonReader): RawLectureTestCheck {
        var resultCd: String? = null
        var conditionYn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is resultCd and 1 is conditionYn, following the Options order; -1 marks an
            // unrecognized key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultCd = stringAdapter.fromJson(reader) 
                }
                1 -> {
                    conditionYn = stringAdapter.fromJson(reader) 
                }
            }
        }
        reader.endObject()
        // Neither property has a default, so absent keys simply become null and the primary
        // constructor is always used.
        return RawLectureTestCheck(
            resultCd = resultCd,
            conditionYn = conditionYn,
        )
    }

    override fun toJson(writer: JsonWriter, value: RawLectureTestCheck?) {
        // Throws rather than emitting JSON null; nullSafe() is required for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        stringAdapter.toJson(writer, value.resultCd)
        writer.name("conditionYn")
        stringAdapter.toJson(writer, value.conditionYn)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(${"RawLectureTestCheck"})") }
}
