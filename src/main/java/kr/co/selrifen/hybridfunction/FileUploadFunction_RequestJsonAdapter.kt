/*
 * Maps FileUploadFunction.Request to and from a JSON object with uploadUrl and tag members. It
 * uses a non-null string adapter for uploadUrl and a nullable one for tag. Unknown members are
 * skipped. toJson always writes both members, and writes tag as null when it is unset.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `Json` adapter for [FileUploadFunction.Request].
 */
class FileUploadFunction_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileUploadFunction.Request>() {
    /**
     * Positions 0 and 1 are the indexes that the when branches in fromJson switch on, so
     * reordering names here needs matching branch changes.
     */
    private val options: Options = Options.of("uploadUrl", "tag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "uploadUrl")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "tag")

    /**
     * 48 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(FileUploadFunction.Request)") }

    override fun fromJson(reader: JsonReader): FileUploadFunction.Request {
        var uploadUrl : String? = null
        var tag : String? = null
        // Records whether tag appeared at all, so an absent tag leaves the property's own default
        // untouched while an explicit null is still assigned.
        var tag_Set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // {"uploadUrl":null} throws. An absent uploadUrl keeps the default "", which would
                // then fail testParameter.
                0 -> uploadUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadUrl",
                        "uploadUrl", reader)
                1 -> {
                    tag = this.nullableStringAdapter.fromJson(reader)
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
        return FileUploadFunction.Request().apply {
            this.uploadUrl = uploadUrl ?: this.uploadUrl
            if (tag_Set) this.tag = tag
        }
    }

    override fun toJson(writer: JsonWriter, value: FileUploadFunction.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uploadUrl")
        this.stringAdapter.toJson(writer, value.uploadUrl)
        writer.name("tag")
        this.nullableStringAdapter.toJson(writer, value.tag)
        writer.endObject()
    }
}
