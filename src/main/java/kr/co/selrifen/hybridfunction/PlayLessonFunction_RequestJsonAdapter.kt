/*
 * Maps PlayLessonFunction.Request to and from a JSON object with one nullable "lessonId" string.
 * fromJson uses a presence flag, so an explicit null is copied onto the Request while a missing
 * key keeps the default. toJson writes lessonId back through the same adapter.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayLessonFunction_RequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlayLessonFunction.Request>() {

    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        options = JsonReader.Options.of("lessonId")
        nullableStringAdapter = moshi.adapter(
            String::class.java,
            emptySet(),
            "lessonId"
        )
    }

    override fun fromJson(reader: JsonReader): PlayLessonFunction.Request {
        reader.beginObject()

        var lessonId: String? = null
        // Set to 1 once "lessonId" is read, even when its value was null.
        var lessonIdSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    lessonId = nullableStringAdapter.fromJson(reader)
                    lessonIdSet = 1
                }
            }
        }
        reader.endObject()
        var result: PlayLessonFunction.Request = PlayLessonFunction.Request()
        // Example: {"lessonId":null} gives lessonId null, {} keeps the default "", and
        // {"lessonId":"L1"} gives "L1". The first two both fail testParameter.
        if (lessonIdSet != 0) {
            result.lessonId = lessonId
        }
        return result
    }

    override fun toJson(w: JsonWriter, request: PlayLessonFunction.Request?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        w.beginObject()
        w.name("lessonId")
        nullableStringAdapter.toJson(w, request.lessonId)
        w.endObject()
    }

    override fun toString(): String {
        // Capacity 48 equals the length of the appended text.
        return StringBuilder(48).apply {
            append("GeneratedJsonAdapter(PlayLessonFunction.Request)")
        }.toString()
    }
}
