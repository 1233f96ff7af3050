/*
 * Reads and writes CameraCallOldSchemeFunction.Request as a JSON object with no fields of its own.
 * fromJson skips every key and value until the object closes, then returns a new Request, so input
 * content never reaches the instance. toJson writes an empty object.
 */
package kr.co.selrifen.hybridfunction.oldscheme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CameraCallOldSchemeFunction_RequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CameraCallOldSchemeFunction.Request>() {
    /**
     * Empty options make selectName return -1 for every key, which is the only branch the when
     * handles.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun fromJson(reader: JsonReader): CameraCallOldSchemeFunction.Request {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CameraCallOldSchemeFunction.Request()
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: CameraCallOldSchemeFunction.Request?,
    ) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(CameraCallOldSchemeFunction.Request)"
}
