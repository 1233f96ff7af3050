/*
 * Turns a JSON object into a PlayHistoryBinder.PlayHistory and back with Moshi. fromJson walks the
 * object once and matches each key by its index in the options table. It holds each value in a
 * local and builds the PlayHistory only after endObject, so a missing required field is caught at
 * the end rather than per key. toJson writes all eleven keys in one fixed order. Both string
 * adapters come from the Moshi instance at construction, and both directions use them.
 */
package kr.co.selrifen.httpapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayHistoryBinder_PlayHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayHistoryBinder.PlayHistory>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * sbjtId, 9 for playTypeGbn and -1 for any key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sbjtId", "lessonId", "sbjtapplyId", "ltStdTm", "lessonTime", "startTime", "endTime", "playMedGbn", "playContGbn", "playTypeGbn", "previewCatCd")

    /**
     * Used for the three fields that may not be null: sbjtId, lessonId and playTypeGbn.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sbjtId")

    /**
     * Used for the eight optional fields, so a JSON null is stored as null instead of being
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sbjtapplyId")

    override fun toString(): String = "GeneratedJsonAdapter(PlayHistoryBinder.PlayHistory)"

    override fun fromJson(reader: JsonReader): PlayHistoryBinder.PlayHistory {
        var sbjtId: String? = null
        var lessonId: String? = null
        var sbjtapplyId: String? = null
        var ltStdTm: String? = null
        var lessonTime: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var playMedGbn: String? = null
        var playContGbn: String? = null
        var playTypeGbn: String? = null
        var previewCatCd: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, since each branch just
            // reassigns its local.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its whole value, nested objects
                    // included, so extra fields in the input don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required key fails here at once with unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> sbjtId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sbjtId", "sbjtId", reader)
                1 -> lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonId", "lessonId", reader)
                2 -> sbjtapplyId = nullableStringAdapter.fromJson(reader)
                3 -> ltStdTm = nullableStringAdapter.fromJson(reader)
                4 -> lessonTime = nullableStringAdapter.fromJson(reader)
                5 -> startTime = nullableStringAdapter.fromJson(reader)
                6 -> endTime = nullableStringAdapter.fromJson(reader)
                7 -> playMedGbn = nullableStringAdapter.fromJson(reader)
                8 -> playContGbn = nullableStringAdapter.fromJson(reader)
                9 -> playTypeGbn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playTypeGbn", "playTypeGbn", reader)
                10 -> previewCatCd = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A required key that never appeared is still null here and fails with missingProperty;
        // for example, an object with only sbjtId and lessonId throws for playTypeGbn.
        return PlayHistoryBinder.PlayHistory(
            sbjtId = sbjtId ?: throw Util.missingProperty("sbjtId", "sbjtId", reader),
            lessonId = lessonId ?: throw Util.missingProperty("lessonId", "lessonId", reader),
            sbjtapplyId = sbjtapplyId,
            ltStdTm = ltStdTm,
            lessonTime = lessonTime,
            startTime = startTime,
            endTime = endTime,
            playMedGbn = playMedGbn,
            playContGbn = playContGbn,
            playTypeGbn = playTypeGbn ?: throw Util.missingProperty("playTypeGbn", "playTypeGbn", reader),
            previewCatCd = previewCatCd
        )
    }

    override fun toJson(writer: JsonWriter, value: PlayHistoryBinder.PlayHistory?) {
        // Callers that may pass null must wrap this adapter with nullSafe() instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sbjtId")
        stringAdapter.toJson(writer, value.sbjtId)

        writer.name("lessonId")
        stringAdapter.toJson(writer, value.lessonId)

        // Optional fields go through the nullable adapter, so a null becomes a JSON null, which
        // the writer's serializeNulls setting then keeps or drops.
        writer.name("sbjtapplyId")
        nullableStringAdapter.toJson(writer, value.sbjtapplyId)

        writer.name("ltStdTm")
        nullableStringAdapter.toJson(writer, value.ltStdTm)

        writer.name("lessonTime")
        nullableStringAdapter.toJson(writer, value.lessonTime)

        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)

        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value.endTime)

        writer.name("playMedGbn")
        nullableStringAdapter.toJson(writer, value.playMedGbn)

        writer.name("playContGbn")
        nullableStringAdapter.toJson(writer, value.playContGbn)

        writer.name("playTypeGbn")
        stringAdapter.toJson(writer, value.playTypeGbn)

        writer.name("previewCatCd")
        nullableStringAdapter.toJson(writer, value.previewCatCd)

        writer.endObject()
    }
}
