/*
 * Converts SendCustomEventFunction.Request to and from a JSON object with "name" and "detail"
 * keys. The name goes through a String adapter and must not be null when present. The detail goes
 * through a nullable adapter plus a presence flag. Absent keys leave the Request's defaults: ""
 * for name and null for detail.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendCustomEventFunction_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendCustomEventFunction.Request>() {

    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // Key order fixes the indices that selectName returns: 0 for name and 1 for detail.
        options = JsonReader.Options.of("name", "detail")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "name")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "detail")
    }

    override fun fromJson(reader: JsonReader): SendCustomEventFunction.Request {
        reader.beginObject()

        var name: String? = null
        var detail: String? = null
        var detailSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null name becomes a JsonDataException naming the property,
                    // because name is non-null on the Request.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                1 -> {
                    detail = nullableStringAdapter.fromJson(reader)
                    detailSet = 1
                }

            }
        }
        reader.endObject()
        var result: SendCustomEventFunction.Request = SendCustomEventFunction.Request()
        // Example: {"detail":"x"} leaves name as "", which then fails testParameter.
        // {"name":"tap","detail":null} gives name "tap" and detail null.
        result.name = name ?: result.name
        if (detailSet != 0) {
            result.detail = detail
        }
        return result
    }

    override fun toJson(w: JsonWriter, request: SendCustomEventFunction.Request?) {
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        w.beginObject()
        w.name("name")
        stringAdapter.toJson(w, request.name)
        w.name("detail")
        nullableStringAdapter.toJson(w, request.detail)
        w.endObject()
    }

    override fun toString(): String {
        // Capacity 53 matches the length of the appended text.
        return StringBuilder(53).apply {
            append("GeneratedJsonAdapter(SendCustomEventFunction.Request)")
        }.toString()
    }
}
