/*
 * Maps CameraCallFunction.Request to JSON and back. Since no names are known, every incoming key
 * is skipped and a new Request is returned. The output is always an empty object.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CameraCallFunction_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CameraCallFunction.Request>() {

    /**
     * Empty options make selectName return -1 for each key, so the loop below only ever skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): CameraCallFunction.Request {
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CameraCallFunction.Request()
    }

    override fun toJson(writer: JsonWriter, value_: CameraCallFunction.Request?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * A capacity of 48 matches the label: 21 for the prefix, plus 26 for the type name, plus 1.
     */
    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(" + "CameraCallFunction.Request" + ')') }
}
