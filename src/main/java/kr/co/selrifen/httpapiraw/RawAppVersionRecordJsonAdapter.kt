/*
 * Converts between JSON objects and RawAppVersionRecord for Moshi. Reading walks the object's keys
 * once and matches each one by index against the options table, filling a local for that field.
 * Unknown keys are skipped, and any field that never appears stays null. Writing emits the five
 * keys in a fixed order through one shared string adapter.
 */
package kr.co.selrifen.httpapiraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RawAppVersionRecordJsonAdapter(moshi: Moshi) : JsonAdapter<RawAppVersionRecord>() {
    /**
     * The index order here drives the when branches in fromJson, with 0 for appVer through 4 for
     * verExp, so reordering entries needs matching branch changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appVer",
        "downUrl",
        "necsYn",
        "titleExp",
        "verExp",
    )

    /**
     * One adapter serves all five fields because all are nullable String; the trailing name is
     * only a label passed to Moshi, not a limit to appVer.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appVer",
    )

    override fun fromJson(reader: JsonReader): RawAppVersionRecord {
        reader.beginObject()

        var appVer: String? = null
        var downUrl: String? = null
        var necsYn: String? = null
        var titleExp: String? = null
        var verExp: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // Skipping both the name and the value of an unlisted key keeps the reader on
                    // the next key, so extra fields do not fail decoding.
                    reader.skipName()

                    reader.skipValue()

                }

                // A repeated key overwrites the earlier value, and an explicit JSON null yields
                // null just as an absent key does.
                0 -> appVer = stringAdapter.fromJson(reader)

                1 -> downUrl = stringAdapter.fromJson(reader)

                2 -> necsYn = stringAdapter.fromJson(reader)

                3 -> titleExp = stringAdapter.fromJson(reader)

                4 -> verExp = stringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // There is no required-field check, so an empty object {} produces a record with all five
        // fields null.
        return RawAppVersionRecord(
            appVer = appVer,
            downUrl = downUrl,
            necsYn = necsYn,
            titleExp = titleExp,
            verExp = verExp,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RawAppVersionRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appVer")
        stringAdapter.toJson(writer, value_.appVer)
        writer.name("downUrl")
        stringAdapter.toJson(writer, value_.downUrl)
        writer.name("necsYn")
        stringAdapter.toJson(writer, value_.necsYn)
        writer.name("titleExp")
        stringAdapter.toJson(writer, value_.titleExp)
        writer.name("verExp")
        stringAdapter.toJson(writer, value_.verExp)
        writer.endObject()
    }

    /**
     * Capacity 41 equals the result length: 21 for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RawAppVersionRecord").append(')')
    }
}
