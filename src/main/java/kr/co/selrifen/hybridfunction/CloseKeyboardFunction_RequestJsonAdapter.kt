/*
 * Reads and writes CloseKeyboardFunction.Request as a JSON object with no known names. Reading
 * consumes and discards every name and value and then returns a new Request, and writing emits an
 * empty object.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CloseKeyboardFunction_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CloseKeyboardFunction.Request>() {
    /**
     * The option set is empty, so selectName returns -1 for every name and each entry goes through
     * the skip branch; {"a":1} therefore yields the same Request as {}.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): CloseKeyboardFunction.Request {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = CloseKeyboardFunction.Request()
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CloseKeyboardFunction.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(CloseKeyboardFunction.Request)") }
}
