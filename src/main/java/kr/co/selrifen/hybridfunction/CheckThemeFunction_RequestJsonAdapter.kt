/*
 * Converts CheckThemeFunction.Request to and from a JSON object holding one optional "tag" string.
 * Reading walks the object's names, keeps the tag value and a flag saying it was seen, skips every
 * other name, then builds a fresh Request and copies the tag only if seen. Writing always emits
 * "tag", as null when the field is null.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckThemeFunction_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckThemeFunction.Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): CheckThemeFunction.Request {
        var tag: String? = null

        // Separates a missing "tag" from an explicit null: {} leaves the Request's own default,
        // while {"tag":null} overwrites it with null.
        var tag_set: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    tag_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = CheckThemeFunction.Request()
        if (tag_set) {
            result.tag = tag
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CheckThemeFunction.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(CheckThemeFunction.Request)") }
}
