/*
 * Converts SetEventDayFunction.Request to and from a JSON object with "showYN", "description" and
 * "imgUrl" keys. All three values pass through one String adapter. Each key is optional but must
 * not be null when present. Fields whose key never appears keep the Request's defaults.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetEventDayFunction_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetEventDayFunction.Request>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>

    init {
        // Option order sets the indices: 0 for showYN, 1 for description and 2 for imgUrl.
        options = JsonReader.Options.of("showYN", "description", "imgUrl")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "showYN")
    }

    override fun fromJson(reader: JsonReader): SetEventDayFunction.Request {
        reader.beginObject()
        var showYN: String? = null
        var description: String? = null
        var imgUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    showYN = stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("showYN", "showYN", reader)
                }
                1 -> {
                    // A null description throws a JsonDataException naming description, so a null
                    // never reaches the non-null Request fields.
                    description = stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                2 -> {
                    imgUrl = stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "imgUrl", reader)
                }
            }
        }
        reader.endObject()
        var result = SetEventDayFunction.Request()
        // Example: {"showYN":"Y"} gives showYN "Y", description "" and imgUrl "". With {}, showYN
        // stays at "N".
        if (showYN != null) {
            result.showYN = showYN
        }

        if (description != null) {
            result.description = description
        }

        if (imgUrl != null) {
            result.imgUrl = imgUrl
        }

        return result
    }

    override fun toJson(w: JsonWriter, request: SetEventDayFunction.Request?) {
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // All three keys are written, because none of the properties can be null.
        w.beginObject()
        w.name("showYN")
        stringAdapter.toJson(w, request.showYN)
        w.name("description")
        stringAdapter.toJson(w, request.description)
        w.name("imgUrl")
        stringAdapter.toJson(w, request.imgUrl)
        w.endObject()
    }

    override fun toString(): String {
        // Capacity 49 is exactly the length of the appended text.
        return StringBuilder(49).apply {
            append("GeneratedJsonAdapter(SetEventDayFunction.Request)")
        }.toString()
    }
}
