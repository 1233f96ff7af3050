/*
 * Reads and writes OuterWinOpenFunction.Request as a JSON object with a single "url" string, using
 * a String adapter from Moshi for the value. fromJson rejects an explicit null url. When the key
 * is missing, it leaves the Request's default empty url, which testParameter then treats as
 * invalid.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OuterWinOpenFunction_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<OuterWinOpenFunction.Request>() {

    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        options = JsonReader.Options.of("url")
        stringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "url"
        )
    }

    override fun fromJson(reader: JsonReader): OuterWinOpenFunction.Request {
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            // Index 0 is "url"; -1 means an unlisted key, which is skipped together with its
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The String adapter yields null for a JSON null. That null is turned into a
                    // JsonDataException naming url, because the Request property is non-null.
                    url = stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
            }
        }
        reader.endObject()
        val result = OuterWinOpenFunction.Request()
        result.url = url ?: result.url
        return result
    }

    override fun toJson(w: JsonWriter, request: OuterWinOpenFunction.Request?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        w.beginObject()
        w.name("url")
        stringAdapter.toJson(w, request.url)
        w.endObject()
    }

    override fun toString(): String {
        // Capacity 50 matches the length of the text appended.
        return StringBuilder(50).apply {
            append("GeneratedJsonAdapter(OuterWinOpenFunction.Request)")
        }.toString()
    }
}
