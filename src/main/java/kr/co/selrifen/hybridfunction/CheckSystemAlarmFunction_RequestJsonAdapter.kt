/*
 * Converts CheckSystemAlarmFunction.Request to and from JSON. fromJson reads the optional tag and
 * skips other keys, then applies the tag to a new Request only when the key appeared. toJson
 * writes the tag key every time and emits null for an unset tag.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CheckSystemAlarmFunction_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckSystemAlarmFunction.Request>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): CheckSystemAlarmFunction.Request {
        reader.beginObject()

        var tag: String? = null

        // Tells whether tag was present, because a null value alone cannot separate "sent as null"
        // from "not sent".
        var tag_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    tag_set = true
                }

                -1 -> { // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckSystemAlarmFunction.Request().apply {
            if (tag_set) this.tag = tag
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckSystemAlarmFunction.Request?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    /**
     * A capacity of 54 covers 21 for the prefix, 32 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(" + "CheckSystemAlarmFunction.Request" + ')') }
}
