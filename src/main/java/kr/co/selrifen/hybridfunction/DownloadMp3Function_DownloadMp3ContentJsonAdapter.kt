/*
 * Converts DownloadMp3Function.DownloadMp3Content to and from a JSON object with "lessonId" and
 * "indexId" strings. Reading indexes names through the options, throws on an explicit null for
 * either field and skips unknown names. It then fills a new instance, keeping its empty-string
 * defaults for absent names. Writing always emits both names.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadMp3Function_DownloadMp3ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadMp3Function.DownloadMp3Content>() {
    /**
     * Index 0 maps to lessonId and index 1 to indexId in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lessonId",
            "indexId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "lessonId")

    override fun fromJson(reader: JsonReader): DownloadMp3Function.DownloadMp3Content {
        var lessonId: String? = null
        var indexId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lessonId = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws the Util.unexpectedNull exception naming
                    // lessonId, whereas a missing name simply leaves the default.
                    if (lessonId == null) {
                        throw Util.unexpectedNull("lessonId", "lessonId", reader)
                    }
                }
                1 -> {
                    indexId = stringAdapter.fromJson(reader)
                    if (indexId == null) {
                        throw Util.unexpectedNull("indexId", "indexId", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = DownloadMp3Function.DownloadMp3Content()
        // Example: {"indexId":"i3"} yields lessonId "" and indexId "i3", which testParameter
        // rejects because lessonId is blank.
        result.lessonId = lessonId ?: result.lessonId
        result.indexId = indexId ?: result.indexId
        return result
    }

    /**
     * A null value throws rather than writing JSON null; callers that need nulls wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DownloadMp3Function.DownloadMp3Content?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lessonId")
        stringAdapter.toJson(writer, value_.lessonId)
        writer.name("indexId")
        stringAdapter.toJson(writer, value_.indexId)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(60) { append("GeneratedJsonAdapter(DownloadMp3Function.DownloadMp3Content)") }
}
