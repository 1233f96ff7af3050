/*
 * Reads and writes SessionExpiredFunction.Request as a JSON object with one non-null "message"
 * string, handled by a Moshi String adapter. Unknown keys are skipped, and an explicit null
 * message raises a JsonDataException. A missing message leaves the default empty string.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionExpiredFunction_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SessionExpiredFunction.Request>() {

    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        options = JsonReader.Options.of("message")
        stringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "message"
        )
    }

    override fun fromJson(reader: JsonReader): SessionExpiredFunction.Request {
        reader.beginObject()
        // Stays null only when the key is absent, because a null value throws instead.
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        val result = SessionExpiredFunction.Request()
        // Example: {"message":"expired"} yields "expired", while {} or {"other":1} yields "".
        result.message = message ?: result.message
        return result
    }

    override fun toJson(w: JsonWriter, value: SessionExpiredFunction.Request?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The message is written unconditionally, because the property can't be null.
        w.beginObject()
        w.name("message")
        stringAdapter.toJson(w, value.message)
        w.endObject()
    }

    override fun toString(): String {
        // Capacity 52 equals the length of the appended text.
        return StringBuilder(52).apply {
            append("GeneratedJsonAdapter(SessionExpiredFunction.Request)")
        }.toString()
    }
}
