/*
 * Converts DownloadMp3Function.Request to and from a JSON object with a "subjectId" string and an
 * "indexIdList" array of strings. Reading selects each name by index, rejects explicit nulls for
 * both fields and skips other names. It then builds a new Request that keeps its defaults for
 * missing names. Writing emits both names every time.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadMp3Function_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadMp3Function.Request>() {
    private val options: JsonReader.Options = JsonReader.Options.of("subjectId",
            "indexIdList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subjectId")

    /**
     * The parameterized type MutableList<String> makes Moshi supply a collection adapter that
     * reads the JSON array element by element into a mutable list.
     */
    private val listOfStringAdapter: JsonAdapter<MutableList<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "indexIdList")

    override fun fromJson(reader: JsonReader): DownloadMp3Function.Request {
        var subjectId: String? = null
        var indexIdList: MutableList<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subjectId = stringAdapter.fromJson(reader)
                    if (subjectId == null) {
                        throw Util.unexpectedNull("subjectId", "subjectId", reader)
                    }
                }
                1 -> {
                    // Only an explicit null array throws here. An empty array [] is accepted and
                    // later passes testParameter as long as subjectId is not blank.
                    indexIdList = listOfStringAdapter.fromJson(reader)
                    if (indexIdList == null) {
                        throw Util.unexpectedNull("indexIdList", "indexIdList", reader)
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
        // Example: {"subjectId":"s1","extra":1} skips extra and yields an empty indexIdList, taken
        // from the Request's own default.
        val result = DownloadMp3Function.Request()
        result.subjectId = subjectId ?: result.subjectId
        result.indexIdList = indexIdList ?: result.indexIdList
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DownloadMp3Function.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subjectId")
        stringAdapter.toJson(writer, value_.subjectId)
        writer.name("indexIdList")
        listOfStringAdapter.toJson(writer, value_.indexIdList)
        writer.endObject()
    }

    override fun toString(): String =
            buildString(49) { append("GeneratedJsonAdapter(DownloadMp3Function.Request)") }
}
