/*
 * Reads and writes RawDeleteAppInfo as a JSON object with one resultCd key. It skips any other
 * keys and leaves the code null when resultCd is absent.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RawDeleteAppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RawDeleteAppInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "resultCd",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "resultCd",
    )

    override fun fromJson(reader: JsonReader): RawDeleteAppInfo {
        reader.beginObject()

        var resultCd: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Skipping the name and the value together keeps the reader on the next key,
                    // so extra fields never break decoding.
                    reader.skipName()

                    reader.skipValue()

                }

                0 -> resultCd = stringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // There is no required check, so {} yields a record with resultCd null, and a repeated key
        // keeps its last value.
        return RawDeleteAppInfo(
            resultCd = resultCd,
        )
    }

    /**
     * A null value is refused before beginObject, so nothing reaches the writer.
     */
    override fun toJson(writer: JsonWriter, value_: RawDeleteAppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        stringAdapter.toJson(writer, value_.resultCd)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact result length: a 21-character prefix, a 16-character name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RawDeleteAppInfo").append(')')
    }
}
