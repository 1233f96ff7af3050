/*
 * Turns RawPlayIndexHit into a one-member JSON object keyed resultCd and back, dropping
 * unrecognised members when reading.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawPlayIndexHitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawPlayIndexHit>() {

    /**
     * selectName against this single entry returns 0 on a resultCd match and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    override fun fromJson(reader: JsonReader): RawPlayIndexHit {
        var resultCd: String? = null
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
            }
        }
        reader.endObject()
        // Reading {} or {"other":1} both give resultCd null, since nothing else is required.
        return RawPlayIndexHit(
            resultCd = resultCd
        )
    }

    override fun toJson(writer: JsonWriter, value: RawPlayIndexHit?) {
        // Null input is refused with NullPointerException rather than emitted; nullSafe() lifts
        // that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        resultCdAdapter.toJson(writer, value.resultCd)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 for the prefix, 15 for RawPlayIndexHit, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RawPlayIndexHit").append(')')
    }
}
