/*
 * Converts RawPing to and from a JSON object holding the string fields resultCd and success,
 * ignoring any other keys.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawPingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawPing>() {

    private val options: JsonReader.Options = JsonReader.Options.of("resultCd", "success")

    /**
     * Both properties are String?, so this one adapter serves resultCd and success in both
     * directions.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    override fun fromJson(reader: JsonReader): RawPing {
        var resultCd: String? = null
        var success: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipName then skipValue consume the whole unmatched pair so the loop resumes at
                // the next key.
                reader.skipValue()
                }
      0 -> resultCd = stringAdapter.fromJson(reader)
                1 -> success = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys absent from the input leave their property null; a repeated key keeps the last
        // value read.
        return RawPing(
            resultCd = resultCd,
            success = success
        )
    }

    override fun toJson(writer: JsonWriter, value: RawPing?) {
        // A null RawPing is refused with NullPointerException; nullSafe() is needed to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        stringAdapter.toJson(writer, value.resultCd)
        writer.name("success")
        stringAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("RawPing").append(')')
    }
}
