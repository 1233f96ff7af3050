/*
 * Reads and writes RawDownloadComplete as a JSON object holding only resultCd. Reading ignores
 * every other key, and writing always opens an object, names resultCd and closes it.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RawDownloadCompleteJsonAdapter(moshi: Moshi) : JsonAdapter<RawDownloadComplete>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "resultCd",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "resultCd",
    )

    override fun fromJson(reader: JsonReader): RawDownloadComplete {
        reader.beginObject()

        var resultCd: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Both calls are needed to step past an unlisted key's name and its whole
                    // value, including nested objects, before the next key.
                    reader.skipName()

                    reader.skipValue()

                }

                0 -> resultCd = stringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // An empty object, or one with only unknown keys, gives resultCd null; a repeated resultCd
        // key keeps the last value.
        return RawDownloadComplete(
            resultCd = resultCd,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RawDownloadComplete?) {
        // A null value is refused before beginObject, so nothing is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        stringAdapter.toJson(writer, value_.resultCd)
        writer.endObject()
    }

    /**
     * Capacity 41 equals the output length: 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RawDownloadComplete").append(')')
    }
}
