/*
 * Builds a Bookmark from a JSON object and writes one back with Moshi. fromJson records in a bit
 * mask which of the two keys it read. When both appear, it calls the normal constructor. Otherwise
 * it calls Bookmark's Kotlin default-argument constructor by reflection, so the empty-string
 * defaults fill the gaps. It looks that constructor up once and caches it in constructorRef for
 * later calls.
 */
package kr.co.selrifen.httpapiraw

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookmarkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bookmark>() {
    /**
     * Keys are matched by JSON name, not by the Kotlin names order and time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bkmkOrdr", "bkmkTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "order")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two threads
     * racing may both look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<Bookmark>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Bookmark)"

    override fun fromJson(reader: JsonReader): Bookmark {
        var order: String? = null
        var time: String? = null
        // One bit per property, cleared once it is read; -4 means both were present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    order = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "bkmkOrdr", reader)
                    // Clears bit 0 to mark order as supplied, so its default is not applied.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "bkmkTime", reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }
        reader.endObject()
        // With both keys present, both values are non-null, so the casts succeed and no reflection
        // is needed.
        return if (mask == 0xFFFFFFFC.toInt()) {
            Bookmark(
                order = order as String,
                time = time as String
            )
        } else {
            // The signature (String, String, int, marker) is the constructor Kotlin emits for
            // default arguments; each set bit in the mask tells it to use that parameter's
            // default.
            val localConstructor = this.constructorRef ?:
                    Bookmark::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Example: input with only bkmkOrdr leaves mask at -2, so bit 1 is set and time
            // becomes "", while the null passed for time is ignored; the final null fills the
            // marker parameter.
            localConstructor.newInstance(
                order,
                time,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Bookmark?) {
        // Writing a null Bookmark throws; callers that need to write one use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both keys are always written, even when a value is the empty default.
        writer.name("bkmkOrdr")
        stringAdapter.toJson(writer, value.order)

        writer.name("bkmkTime")
        stringAdapter.toJson(writer, value.time)

        writer.endObject()
    }
}
