/*
 * Reads and writes VoiceUploadCompleteEvent as JSON for Moshi. fromJson walks one object and
 * throws away every member, because the event has no fields, then returns a new instance. toJson
 * writes an empty object and refuses a null value.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VoiceUploadCompleteEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<VoiceUploadCompleteEvent>() {

    /**
     * No names are registered, so selectName returns -1 for every key and each one is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun fromJson(reader: JsonReader): VoiceUploadCompleteEvent {
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip
                    // The name and the value must both be consumed before hasNext can move on to
                    // the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoiceUploadCompleteEvent()
    }

    override fun toJson(writer: JsonWriter, value_: VoiceUploadCompleteEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * A capacity of 46 is the exact length of the label: 21 for the prefix with its parenthesis,
     * 24 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(" + "VoiceUploadCompleteEvent" + ')') }
}
