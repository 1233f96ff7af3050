/*
 * Reads and writes RawPlayChatbot as a JSON object whose only recognised key is resultCd; every
 * other member is skipped.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawPlayChatbotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawPlayChatbot>() {

    /**
     * With one name, selectName yields 0 for resultCd and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    override fun fromJson(reader: JsonReader): RawPlayChatbot {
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
        // An empty object {} decodes to RawPlayChatbot(resultCd = null).
        return RawPlayChatbot(
            resultCd = resultCd
        )
    }

    override fun toJson(writer: JsonWriter, value: RawPlayChatbot?) {
        // Writing a null value throws NullPointerException; wrapping with nullSafe() is the way to
        // allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        resultCdAdapter.toJson(writer, value.resultCd)
        writer.endObject()
    }

    /**
     * Capacity 36 equals the built string's length: 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RawPlayChatbot").append(')')
    }
}
