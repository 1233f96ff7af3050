/*
 * Converts HasCameraFunction.Request to and from a JSON object whose only known member is a
 * nullable tag. Every other member is skipped, and toJson always writes tag, even when it is null.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `Json` adapter for [HasCameraFunction.Request].
 */
class HasCameraFunction_RequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<HasCameraFunction.Request>() {
    /**
     * There is a single entry, so selectName yields 0 for "tag" and -1 for any other name.
     */
    private val options: Options = Options.of("tag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "tag")

    /**
     * 47 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(HasCameraFunction.Request)") }

    override fun fromJson(reader: JsonReader): HasCameraFunction.Request {
        // Holds the tag value. tag_Set records whether the key was present, so an absent key
        // leaves the default alone.
        var value: String? = null
        var tag_Set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // Null is accepted here: {"tag":null} sets tag to null instead of throwing as
                    // the non-null fields in other request adapters do.
                    value = this.nullableStringAdapter.fromJson(reader)
                    tag_Set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HasCameraFunction.Request().apply {
            if (tag_Set) this.tag = value
        }
    }

    override fun toJson(writer: JsonWriter, value: HasCameraFunction.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        this.nullableStringAdapter.toJson(writer, value.tag)
        writer.endObject()
    }
}
