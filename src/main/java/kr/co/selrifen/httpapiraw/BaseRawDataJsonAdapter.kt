/*
 * Converts BaseRawData to and from a JSON object with one key, resultCd. Unlike the other adapters
 * here, it requires nothing. A missing key or unknown keys still yield a BaseRawData, with
 * resultCd left null when absent.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseRawDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseRawData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    override fun toString(): String = "GeneratedJsonAdapter(BaseRawData)"

    override fun fromJson(reader: JsonReader): BaseRawData {
        var resultCd: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No null check follows, so whatever the adapter returns for a JSON null is stored
                // as is, and a repeated key keeps its last value.
                0 -> resultCd = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Reached even for {}, which produces BaseRawData(resultCd = null).
        return BaseRawData(
            resultCd = resultCd
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseRawData?) {
        // Only a null BaseRawData itself is rejected here; wrap the adapter in nullSafe() to write
        // one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("resultCd")
        stringAdapter.toJson(writer, value.resultCd)

        writer.endObject()
    }
}
