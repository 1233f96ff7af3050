/*
 * Converts InterWinOpenFunction.Request to and from a JSON object holding a url string. fromJson
 * matches names by index, skips unknown ones and copies the result onto a new Request, while
 * toJson always writes url.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `Json` adapter for [InterWinOpenFunction.Request].
 */
class InterWinOpenFunction_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterWinOpenFunction.Request>() {
    /**
     * Index 0 is "url", and the when in fromJson relies on this order.
     */
    private val options: Options = Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "url")

    /**
     * 50 matches the length of the appended text exactly.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(InterWinOpenFunction.Request)") }

    override fun fromJson(reader: JsonReader): InterWinOpenFunction.Request {
        var url : String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // {"url":null} throws a JsonDataException naming url. A missing url leaves the
                // local null, so the default "" is kept below.
                0 -> url = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                        "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InterWinOpenFunction.Request().apply {
            // The adapter never calls testParameter, so an empty url still decodes.
            this.url = url ?: this.url
        }
    }

    override fun toJson(writer: JsonWriter, value: InterWinOpenFunction.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
