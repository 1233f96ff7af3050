/*
 * Reads and writes SubjectApplyBinder.SubjectApplyRequest as a JSON object with one required key,
 * sbjtId, and skips every other key on read. fromJson fails if sbjtId is null or missing, and
 * toJson writes exactly that one key.
 */
package kr.co.selrifen.httpapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubjectApplyBinder_SubjectApplyRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubjectApplyBinder.SubjectApplyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sbjtId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sbjtId")

    override fun toString(): String = "GeneratedJsonAdapter(SubjectApplyBinder.SubjectApplyRequest)"

    override fun fromJson(reader: JsonReader): SubjectApplyBinder.SubjectApplyRequest {
        var sbjtId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for sbjtId throws here, before the request is built.
                0 -> sbjtId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sbjtId", "sbjtId", reader)
            }
        }
        reader.endObject()

        // An empty object {} reaches this point with sbjtId still null and throws missingProperty.
        return SubjectApplyBinder.SubjectApplyRequest(
            sbjtId = sbjtId ?: throw Util.missingProperty("sbjtId", "sbjtId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SubjectApplyBinder.SubjectApplyRequest?) {
        // A null request cannot be written; use nullSafe() when null is possible.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sbjtId")
        stringAdapter.toJson(writer, value.sbjtId)

        writer.endObject()
    }
}
