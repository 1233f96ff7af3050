/*
 * Reads and writes HybridRawEvent as a JSON object with the fields name and detail using Moshi.
 * fromJson matches each key against the options table by index, skips unknown keys, and builds the
 * event at the end. toJson writes both fields in a fixed order.
 */
package kr.co.selrifen.hybridbase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HybridRawEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HybridRawEvent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "detail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "detail")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(HybridRawEvent)") }

    override fun fromJson(reader: JsonReader): HybridRawEvent {
        var name: String? = null
        var detail: String? = null

        reader.beginObject()

        // If a key appears twice, the later value wins, since each match simply reassigns the
        // local.
        while (reader.hasNext()) {
            // selectName returns the index in options (0 for name, 1 for detail) or -1 for any
            // other key, whose name and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for name throws here, while an absent name throws
                // missingProperty when the event is built.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> detail = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return HybridRawEvent(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            detail = detail
        )
    }

    override fun toJson(writer: JsonWriter, value_: HybridRawEvent?) {
        // A null event is rejected outright rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value_.detail)
        writer.endObject()
    }
}
