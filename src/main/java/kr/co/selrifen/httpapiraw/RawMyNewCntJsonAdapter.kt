/*
 * Maps a JSON object with keys resultCd and newCnt to RawMyNewCnt and back; unknown keys are
 * skipped and both fields stay null when absent.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawMyNewCntJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawMyNewCnt>() {

    private val options: JsonReader.Options = JsonReader.Options.of("resultCd", "newCnt")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null becomes a null count
     * instead of failing as a primitive int would.
     */
    private val newCntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "newCnt")

    override fun fromJson(reader: JsonReader): RawMyNewCnt {
        var resultCd: String? = null
        var newCnt: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val _name = reader.selectName(options)
            when (_name) {
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
      0 -> resultCd = resultCdAdapter.fromJson(reader)
                1 -> newCnt = newCntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Both properties are nullable without defaults, so no presence mask is needed: a missing
        // key and an explicit null give the same result.
        return RawMyNewCnt(
            resultCd = resultCd,
            newCnt = newCnt
        )
    }

    override fun toJson(writer: JsonWriter, value: RawMyNewCnt?) {
        if (value == null) {
            // Null is rejected here; callers that may pass null need the adapter's nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        resultCdAdapter.toJson(writer, value.resultCd)
        writer.name("newCnt")
        newCntAdapter.toJson(writer, value.newCnt)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RawMyNewCnt").append(')')
    }
}
