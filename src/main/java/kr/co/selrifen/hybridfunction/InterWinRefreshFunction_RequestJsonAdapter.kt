/*
 * Serialises InterWinRefreshFunction.Request as an empty JSON object and reads one back by
 * skipping every member it finds. The result is always a newly built Request with nothing copied
 * from the input.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `Json` adapter for [InterWinRefreshFunction.Request].
 */
class InterWinRefreshFunction_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InterWinRefreshFunction.Request>() {
    /**
     * No names are listed, so selectName can only return -1 and the skip branch handles all
     * members.
     */
    private val options: Options = Options.of()

    /**
     * 53 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(InterWinRefreshFunction.Request)") }

    override fun fromJson(reader: JsonReader): InterWinRefreshFunction.Request {
        // A non-object input, JSON null included, makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InterWinRefreshFunction.Request()
    }

    override fun toJson(writer: JsonWriter, value: InterWinRefreshFunction.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
