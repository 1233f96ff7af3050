/*
 * Maps SetMyNewCntFunction.Request to and from a JSON object with one "cnt" integer, read and
 * written through Moshi's Int adapter. Other keys are skipped and a null cnt is rejected. A
 * missing cnt leaves the default 0.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetMyNewCntFunction_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetMyNewCntFunction.Request>() {

    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>

    init {
        options = JsonReader.Options.of("cnt")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "cnt")
    }

    override fun fromJson(reader: JsonReader): SetMyNewCntFunction.Request {
        reader.beginObject()
        var cnt: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null result becomes a JsonDataException naming cnt, because the Request
                    // field is a non-null Int.
                    cnt = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cnt", "cnt", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"cnt":3} gives cnt 3, while {} keeps 0.
        return SetMyNewCntFunction.Request().also { it.cnt = cnt ?: it.cnt }
    }

    override fun toJson(w: JsonWriter, request: SetMyNewCntFunction.Request?) {
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        w.beginObject()
        w.name("cnt")
        intAdapter.toJson(w, request.cnt)
        w.endObject()
    }

    override fun toString(): String {
        // Capacity 49 matches the length of the appended text.
        return StringBuilder(49).apply {
            append("GeneratedJsonAdapter(SetMyNewCntFunction.Request)")
        }.toString()
    }
}
