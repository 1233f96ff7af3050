/*
 * Converts ThemeChangeEvent to and from a JSON object with a single "theme" key, and hands the
 * theme value itself to the ThemeType adapter that the supplied Moshi provides. The constructor
 * builds the key options and that adapter once, and both reading and writing reuse them.
 */
package kr.co.selrifen.hybridcustomevent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.co.selrifen.m.ThemeType

class ThemeChangeEventJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeChangeEvent>() {
    private val options: JsonReader.Options
    private val themeTypeAdapter: JsonAdapter<ThemeType>

    init {
        val options = JsonReader.Options.of("theme")
        this.options = options

        themeTypeAdapter = moshi.adapter(ThemeType::class.java, emptySet(), "theme")
    }

    override fun fromJson(reader: JsonReader): ThemeChangeEvent {
        reader.beginObject()
        var theme: ThemeType? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 means "theme" and -1 means any
            // other key, which is skipped along with its value; if "theme" appears more than once,
            // the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    theme = themeTypeAdapter.fromJson(reader)
                    if (theme == null) {
                        throw Util.unexpectedNull("theme", "theme", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A theme given as JSON null fails inside the loop, while a missing key fails here.
        return ThemeChangeEvent(
                theme = theme ?: throw Util.missingProperty("theme", "theme", reader))
    }

    override fun toJson(writer: JsonWriter, value: ThemeChangeEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("theme")
        themeTypeAdapter.toJson(writer, value.theme)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("ThemeChangeEvent").append(')')
        }
    }
}
