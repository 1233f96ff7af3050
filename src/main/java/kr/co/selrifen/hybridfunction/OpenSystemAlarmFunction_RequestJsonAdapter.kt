/*
 * Converts OpenSystemAlarmFunction.Request to and from a JSON object with one "tag" key. The value
 * is read and written through a nullable String adapter obtained from Moshi at construction.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OpenSystemAlarmFunction_RequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenSystemAlarmFunction.Request>() {

    /**
     * 아래처럼 옵션을 미리 결정해 두면 fromJson에서 json paring에 사용
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag")
    /**
     * Created once in init, with "tag" as the property name passed to Moshi, and used by both
     * fromJson and toJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "tag"
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenSystemAlarmFunction.Request?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value.tag)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 53 is exactly the length of the appended text, so the builder never has to
        // grow.
        return StringBuilder(53).apply {
            append("GeneratedJsonAdapter(OpenSystemAlarmFunction.Request)")
        }.toString()
    }

    override fun fromJson(reader: JsonReader): OpenSystemAlarmFunction.Request {
        reader.beginObject()
        var tag: String? = null
        // Tracks whether "tag" appeared, because a null tag alone can't tell an absent key from an
        // explicit JSON null.
        var tagSet = 0
        while (reader.hasNext()) {
            // selectName gives 0 for "tag" and -1 for any other key, whose name and value are both
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tag = nullableStringAdapter
                        .fromJson(reader)
                    tagSet = 1
                }
            }
        }

        reader.endObject()
        var result = OpenSystemAlarmFunction.Request()

        // Assigns only when the key was seen: {"tag":null} sets tag to null, while {} keeps the
        // Request's own value.
        if (tagSet != -0)
            result.tag = tag
        return result
    }
}
