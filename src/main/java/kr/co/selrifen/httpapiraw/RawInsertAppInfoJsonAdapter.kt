/*
 * Reads and writes RawInsertAppInfo as a JSON object whose only recognized field is resultCd. It
 * goes through Moshi's streaming JsonReader and JsonWriter and hands the value itself to a
 * nullable String adapter.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RawInsertAppInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RawInsertAppInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resultCd")

    private val resultCdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "resultCd")

    override fun fromJson(reader: JsonReader): RawInsertAppInfo {
        var resultCd: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for resultCd and -1 for any other name. Unknown names are
            // skipped together with their values, so extra fields do not fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    resultCd = resultCdAdapter.fromJson(reader) 
                }
            }
        }
        reader.endObject()
        // An absent or JSON-null resultCd yields a null property, since resultCd starts as null
        // and has no default.
        return RawInsertAppInfo(
            resultCd = resultCd,
        )
    }

    override fun toJson(writer: JsonWriter, value: RawInsertAppInfo?) {
        // A null object cannot be written here; callers who need nullable output must wrap this
        // adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resultCd")
        resultCdAdapter.toJson(writer, value.resultCd)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(${"RawInsertAppInfo"})") }
}
