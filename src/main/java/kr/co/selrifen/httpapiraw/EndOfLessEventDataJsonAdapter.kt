/*
 * Converts the five banner fields of EndOfLessEventData between JSON objects and instances, and
 * reads and writes every value through one shared String adapter. fromJson walks the object once
 * and records in a bit mask which of the five keys appeared. It then calls the primary
 * constructor, or, when some key was absent, a defaults constructor found by reflection and cached
 * in constructorRef for later calls. toJson writes the same five keys in a fixed order.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndOfLessEventDataJsonAdapter(moshi: Moshi) : JsonAdapter<EndOfLessEventData>() {
    /**
     * The key order fixes the index that selectName returns, so each when branch and its mask bit
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bnrImgId",
        "bnrImgUrl",
        "bnrTgtUrl",
        "bnrOpnYn",
        "appOpnGbn"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bnrImgId")

    @Volatile
    private var constructorRef: Constructor<EndOfLessEventData>? = null

    override fun fromJson(reader: JsonReader): EndOfLessEventData {
        reader.beginObject()
        // All bits start set, and reading a field clears its own bit, so a bit that is still set
        // means that parameter never appeared in the JSON.
        var mask = -1
        var bnrImgId: String? = null
        var bnrImgUrl: String? = null
        var bnrTgtUrl: String? = null
        var bnrOpnYn: String? = null
        var appOpnGbn: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bnrImgId = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bnrImgUrl = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    bnrTgtUrl = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    bnrOpnYn = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    appOpnGbn = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()

        // -32 is -1 with the low five bits cleared, so it matches only when every key appeared;
        // for example, a body with just bnrImgId and bnrImgUrl leaves mask -4 and takes the
        // reflective branch.
        return if (mask == -32) {
            EndOfLessEventData(bnrImgId, bnrImgUrl, bnrTgtUrl, bnrOpnYn, appOpnGbn)
        } else {
            val constructor = constructorRef ?: EndOfLessEventData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Passing the mask makes parameters whose bits are still set take their declared
            // defaults, and the trailing null fills the marker parameter.
            constructor.newInstance(bnrImgId, bnrImgUrl, bnrTgtUrl, bnrOpnYn, appOpnGbn, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: EndOfLessEventData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("bnrImgId")
        stringAdapter.toJson(writer, value_.bnrImgId)

        writer.name("bnrImgUrl")
        stringAdapter.toJson(writer, value_.bnrImgUrl)

        writer.name("bnrTgtUrl")
        stringAdapter.toJson(writer, value_.bnrTgtUrl)

        writer.name("bnrOpnYn")
        stringAdapter.toJson(writer, value_.bnrOpnYn)

        writer.name("appOpnGbn")
        stringAdapter.toJson(writer, value_.appOpnGbn)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EndOfLessEventData)"
}
