/*
 * Converts ChangeBottomTabFunction.Request to and from JSON. fromJson gathers tab and popupUrl
 * into locals, skips unknown keys, and then applies the locals to a default Request. If tab is
 * missing, it keeps NONE. popupUrl uses a presence flag, so an explicit null can be told apart
 * from a missing key. toJson writes both keys every time, and popupUrl may be written as null.
 */
package kr.co.selrifen.hybridfunction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import types.TabType

internal class ChangeBottomTabFunction_RequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChangeBottomTabFunction.Request>() {

    /**
     * The order of names sets the indexes: 0 is tab and 1 is popupUrl, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tab",
        "popupUrl"
    )

    private val tabTypeAdapter: JsonAdapter<TabType> = moshi.adapter(TabType::class.java, emptySet(), "tab")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "popupUrl")

    override fun fromJson(reader: JsonReader): ChangeBottomTabFunction.Request {
        reader.beginObject()

        var tab: TabType? = null
        var popupUrl: String? = null

        // Records whether popupUrl appeared at all, because null is a legal value for it.
        var popupUrl_set = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for tab throws instead of falling back to NONE.
                    tab = tabTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tab", "tab",
                            reader)
                }

                1 -> {
                    popupUrl = nullableStringAdapter.fromJson(reader)
                    popupUrl_set = true
                }

                -1 -> { // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChangeBottomTabFunction.Request().apply {
            this.tab = tab ?: this.tab
            // Example: "popupUrl":null assigns null. Leaving the key out skips the assignment, and
            // the field keeps its own default, which is also null.
            if (popupUrl_set) this.popupUrl = popupUrl
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChangeBottomTabFunction.Request?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("tab")
        tabTypeAdapter.toJson(writer, value_.tab)
        writer.name("popupUrl")
        nullableStringAdapter.toJson(writer, value_.popupUrl)
        writer.endObject()
    }

    /**
     * A capacity of 53 is the exact label length: 21 for the prefix, 31 for the type name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(" + "ChangeBottomTabFunction.Request" + ')') }
}
