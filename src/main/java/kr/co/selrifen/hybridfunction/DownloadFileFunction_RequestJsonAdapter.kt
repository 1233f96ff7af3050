/*
 * Reads and writes DownloadFileFunction.Request as a JSON object with one "url" string that may be
 * null. Reading records the url and whether its name appeared, skips unknown names, and assigns
 * url onto a new Request only when it was seen. Writing always emits the "url" name.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DownloadFileFunction_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadFileFunction.Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): DownloadFileFunction.Request {
        var url: String? = null

        // This flag is needed because null is a legal url value: {} keeps the Request's default
        // "", whereas {"url":null} stores null, which the Request's testParameter then rejects.
        var url_set: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    url_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = DownloadFileFunction.Request()
        if (url_set) {
            result.url = url
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DownloadFileFunction.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Capacity 50 matches the length of the label text.
     */
    override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(DownloadFileFunction.Request)") }
}
