/*
 * Reads and writes EvalToParentFunction.Request as a JSON object with one "code" member. fromJson
 * matches each name against options, skips unknown members and copies the result onto a new
 * Request. toJson always emits the code member.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `Json` adapter for [EvalToParentFunction.Request].
 */
class EvalToParentFunction_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EvalToParentFunction.Request>() {
    /**
     * The order here must match the when branches in fromJson: index 0 is "code".
     */
    private val options: Options = Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    /**
     * The capacity 50 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(EvalToParentFunction.Request)") }

    override fun fromJson(reader: JsonReader): EvalToParentFunction.Request {
        var code : String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null throws. A missing key leaves the local null, so the default ""
                // stays: {} gives "", and {"code":"x","y":1} gives "x" with y skipped. When the
                // key repeats, the last value wins.
                0 -> code = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EvalToParentFunction.Request().apply {
            this.code = code ?: this.code
        }
    }

    override fun toJson(writer: JsonWriter, value: EvalToParentFunction.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        this.stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
