/*
 * Converts RawPlayHistory to and from a JSON object carrying just resultCd, discarding any other
 * members on read.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawPlayHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawPlayHistory>() {

    /**
     * Only one name is listed, so any key other than resultCd selects -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    override fun fromJson(reader: JsonReader): RawPlayHistory {
        var resultCd: String? = null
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
            }
        }
        reader.endObject()
        // If resultCd is missing or JSON null the result holds null; a duplicated key keeps the
        // last value.
        return RawPlayHistory(
            resultCd = resultCd
        )
    }

    override fun toJson(writer: JsonWriter, value: RawPlayHistory?) {
        // Passing null throws instead of writing a JSON null; use nullSafe() when null must be
        // written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        resultCdAdapter.toJson(writer, value.resultCd)
        writer.endObject()
    }

    /**
     * Capacity 36 matches the text length: 21 characters of prefix, 14 of RawPlayHistory, one
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RawPlayHistory").append(')')
    }
}
