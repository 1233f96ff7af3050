/*
 * Converts BackEvalScriptFunction.Request to and from JSON. fromJson reads the one known key,
 * code, into a local and skips every other key. It then builds a default Request and replaces code
 * only if a value was read. toJson always writes the code key.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BackEvalScriptFunction_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BackEvalScriptFunction.Request>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code")

    /**
     * This String adapter does not accept null, so a JSON null for code raises the unexpectedNull
     * error below rather than being stored as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): BackEvalScriptFunction.Request {
        reader.beginObject()

        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is an error, but a missing key is not: a missing key leaves
                    // the local null, and the default stays.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }

                -1 -> { // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BackEvalScriptFunction.Request().apply {
            // Example: {} gives code "", and {"code":"x"} gives "x".
            this.code = code ?: this.code
        }
    }

    override fun toJson(writer: JsonWriter, value_: BackEvalScriptFunction.Request?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * A capacity of 52 is the exact label length: 21 for the prefix, 30 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(" + "BackEvalScriptFunction.Request" + ')') }
}
