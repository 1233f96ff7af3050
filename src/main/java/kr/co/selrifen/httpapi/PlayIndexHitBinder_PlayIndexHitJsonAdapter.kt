/*
 * Maps a JSON object to PlayIndexHitBinder.PlayIndexHit and back with Moshi. It reads values into
 * locals, matching keys by index and skipping unknown ones, and builds the object only after
 * endObject. sbjtId, sbjtapplyId and lessonId are required, while indexId alone may be null or
 * absent.
 */
package kr.co.selrifen.httpapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayIndexHitBinder_PlayIndexHitJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayIndexHitBinder.PlayIndexHit>() {
    /**
     * Positions 0 to 3 must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sbjtId", "sbjtapplyId", "lessonId", "indexId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sbjtId")

    /**
     * Only indexId uses this adapter, so only it accepts a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "indexId")

    override fun toString(): String = "GeneratedJsonAdapter(PlayIndexHitBinder.PlayIndexHit)"

    override fun fromJson(reader: JsonReader): PlayIndexHitBinder.PlayIndexHit {
        var sbjtId: String? = null
        var sbjtapplyId: String? = null
        var lessonId: String? = null
        var indexId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips both the unknown name and its full value, so the reader is positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sbjtId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sbjtId", "sbjtId", reader)
                // Unlike in PlayHistory, sbjtapplyId is required here, so an explicit null throws
                // at once.
                1 -> sbjtapplyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sbjtapplyId", "sbjtapplyId", reader)
                2 -> lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonId", "lessonId", reader)
                3 -> indexId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A required key absent from the input is still null here and throws missingProperty; a
        // missing indexId just yields null.
        return PlayIndexHitBinder.PlayIndexHit(
            sbjtId = sbjtId ?: throw Util.missingProperty("sbjtId", "sbjtId", reader),
            sbjtapplyId = sbjtapplyId ?: throw Util.missingProperty("sbjtapplyId", "sbjtapplyId", reader),
            lessonId = lessonId ?: throw Util.missingProperty("lessonId", "lessonId", reader),
            indexId = indexId
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayIndexHitBinder.PlayIndexHit?) {
        // Writing a null PlayIndexHit is rejected; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sbjtId")
        stringAdapter.toJson(writer, value.sbjtId)

        writer.name("sbjtapplyId")
        stringAdapter.toJson(writer, value.sbjtapplyId)

        writer.name("lessonId")
        stringAdapter.toJson(writer, value.lessonId)

        writer.name("indexId")
        nullableStringAdapter.toJson(writer, value.indexId)

        writer.endObject()
    }
}
