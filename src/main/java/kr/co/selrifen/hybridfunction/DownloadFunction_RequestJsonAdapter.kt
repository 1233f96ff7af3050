/*
 * Converts DownloadFunction.Request to and from a JSON object with three string fields and a
 * string list under "lessonIdList". Reading matches each name against the options by index,
 * rejects an explicit null for any known field and skips unknown names. It then fills a new
 * Request, keeping the Request's own defaults for names that never appeared. Writing emits all
 * four names in a fixed order through the same two delegate adapters.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DownloadFunction_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadFunction.Request>() {
    /**
     * The order sets the indices selectName returns: 0 subjectId, 1 lessonIdList, 2 quality, 3
     * subjectApplyId, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subjectId",
            "lessonIdList", "quality", "subjectApplyId")

    /**
     * One non-nullable String adapter serves all three string fields, both on read and on write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subjectId")

    private val listOfStringAdapter: JsonAdapter<MutableList<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "lessonIdList")

    override fun fromJson(reader: JsonReader): DownloadFunction.Request {
        var subjectId: String? = null
        var lessonIdList: MutableList<String>? = null
        var quality: String? = null
        var subjectApplyId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws the exception built by Util.unexpectedNull naming the
                // field, so {"subjectId":null} aborts the whole read rather than leaving a
                // default.
                0 -> {
                    subjectId = stringAdapter.fromJson(reader)
                    if (subjectId == null) {
                        throw Util.unexpectedNull("subjectId", "subjectId", reader)
                    }
                }
                1 -> {
                    lessonIdList = listOfStringAdapter.fromJson(reader)
                    if (lessonIdList == null) {
                        throw Util.unexpectedNull("lessonIdList", "lessonIdList", reader)
                    }
                }
                2 -> {
                    quality = stringAdapter.fromJson(reader)
                    if (quality == null) {
                        throw Util.unexpectedNull("quality", "quality", reader)
                    }
                }
                3 -> {
                    subjectApplyId = stringAdapter.fromJson(reader)
                    if (subjectApplyId == null) {
                        throw Util.unexpectedNull("subjectApplyId", "subjectApplyId", reader)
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
        // Absent names fall back to the defaults: {"subjectId":"s1"} gives an empty lessonIdList
        // and blank quality and subjectApplyId, which testParameter then rejects.
        val result = DownloadFunction.Request()
        result.subjectId = subjectId ?: result.subjectId
        result.lessonIdList = lessonIdList ?: result.lessonIdList
        result.quality = quality ?: result.quality
        result.subjectApplyId = subjectApplyId ?: result.subjectApplyId
        return result
    }

    /**
     * Throws on a null value instead of writing JSON null; nullSafe() wraps the adapter for
     * nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: DownloadFunction.Request?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subjectId")
        stringAdapter.toJson(writer, value_.subjectId)
        writer.name("lessonIdList")
        listOfStringAdapter.toJson(writer, value_.lessonIdList)
        writer.name("quality")
        stringAdapter.toJson(writer, value_.quality)
        writer.name("subjectApplyId")
        stringAdapter.toJson(writer, value_.subjectApplyId)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(DownloadFunction.Request)") }
}
